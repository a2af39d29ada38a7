package app.graphql3

import app.graphql.GenerateKrakenOauthUriMutation
import app.graphql.adapter.CountryRedirectVariablesAdapter
import app.graphql.adapter.OauthUriAdapter
import app.graphql2.CommonFields

/**
 * countryCode is required, and redirectUri maps to the optional String variable. The operation
 * name uses OAuthURI casing, while the field and selection use OauthUri.
 */
data class GenerateKrakenOAuthURIMutation(
  val countryCode: String,
  val redirectUri: i6.W_2<String?>,
) : i6.P_2<GenerateKrakenOAuthURIMutation.Data> {
  override fun a(): i6.a_2<Data> = i6.b_2.d(OauthUriAdapter, false, 1, null)

  override fun b(): String =
      "799ad872355ae49faba791b73add1072f21e3ffa6bdb467a2326caa1bacd1269"

  override fun f(): String = "GenerateKrakenOAuthURI"

  override fun c(): String = document()

  override fun d(
      writer: m6.g_2,
      customScalarAdapters: i6.z_2,
      withDefaultValues: Boolean,
  ) {
    CountryRedirectVariablesAdapter.write(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun e(): i6.q_2 =
      i6.q_2.a_2("data", CommonFields.type)
         .d(GenerateKrakenOauthUriMutation.getSelections())
         .b()

  /**
   * Unlike the other payloads here, this field is non-null, so a response without it cannot fill
   * Data.
   */
  public data class Data(
    val generateKrakenOauthUri: GenerateKrakenOauthUri,
  ) : i6.P_2.a_2

  public data class GenerateKrakenOauthUri(
    val uri: String,
    val codeChallenge: String,
  )

  public companion object {
    public fun document(): String =
        "mutation GenerateKrakenOAuthURI(${'$'}countryCode: String!, ${'$'}redirectUri: String) { generateKrakenOauthUri(countryCode: ${'$'}countryCode, redirectUri: ${'$'}redirectUri) { uri codeChallenge } }"
  }
}
