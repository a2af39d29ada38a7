/*
 * Describes the GraphQL mutation that asks the server for an OAuth URI for a country code and an
 * optional redirect URI. It follows the same Apollo contract as the other operations: constant
 * document, name and id, variables written by serializeVariables and the reply parsed into Data by
 * adapter(). redirectUri is an Apollo Optional, so a caller can leave it absent or send an
 * explicit null. The two cases differ, and the document declares the variable as a nullable String
 * to allow both.
 */
package app.graphql3


import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.graphql.GenerateKrakenOauthUriMutation
import app.graphql.adapter.CountryRedirectVariablesAdapter
import app.graphql.adapter.OauthUriAdapter
import app.graphql2.CommonFields

data class GenerateKrakenOAuthURIMutation(
  val countryCode: String,
  val redirectUri: Optional<String?>,
) : Mutation<GenerateKrakenOAuthURIMutation.Data> {
  override fun adapter(): Adapter<Data> = OauthUriAdapter.obj()

  override fun id(): String =
      "799ad872355ae49faba791b73add1072f21e3ffa6bdb467a2326caa1bacd1269"

  override fun name(): String = "GenerateKrakenOAuthURI"

  override fun document(): String = Companion.document()

  override fun serializeVariables(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean,
  ) {
    // Writing both variables is delegated to a shared adapter that reads them from this object;
    // how it treats an absent redirectUri is decided there.
    CountryRedirectVariablesAdapter.toJson(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun rootField(): CompiledField =
      CompiledField.Builder("data", CommonFields.mutationType)
         .selections(GenerateKrakenOauthUriMutation.INSTANCE.selections)
         .build()

  /**
   * Unlike the other mutations here, the result field is non-null, so a reply that lacks it cannot
   * be built into Data.
   */
  public data class Data(
    val generateKrakenOauthUri: GenerateKrakenOauthUri,
  ) : Mutation.Data

  /**
   * The server returns uri and codeChallenge together, and both are non-null strings.
   */
  public data class GenerateKrakenOauthUri(
    val uri: String,
    val codeChallenge: String,
  )

  public companion object {
    public fun document(): String =
        "mutation GenerateKrakenOAuthURI(${'$'}countryCode: String!, ${'$'}redirectUri: String) { generateKrakenOauthUri(countryCode: ${'$'}countryCode, redirectUri: ${'$'}redirectUri) { uri codeChallenge } }"
  }
}
