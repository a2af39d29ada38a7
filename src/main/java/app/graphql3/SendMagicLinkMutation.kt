/*
 * Describes the GraphQL mutation that sends a magic sign-in link to an email address. It can also
 * carry a referral code and a campaign code. Both codes are Apollo Optionals, so each can be left
 * absent or sent as an explicit null. The document declares both as nullable strings. The Apollo
 * runtime takes the document, name and id from the constant methods, writes variables through
 * serializeVariables and parses the reply into Data with adapter().
 */
package app.graphql3


import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.graphql.SendMagicLinkSelection
import app.graphql.adapter.SendMagicLinkAdapter
import app.graphql.adapter.SignUpInputAdapter
import app.graphql2.CommonFields

data class SendMagicLinkMutation(
  val email: String,
  val referralCode: Optional<String?>,
  val campaignCode: Optional<String?>,
) : Mutation<SendMagicLinkMutation.Data> {
  override fun adapter(): Adapter<Data> = SendMagicLinkAdapter.obj()

  override fun id(): String =
      "0cc296b091efb7cad81f68a41c00ea78b51f4ce6f83ca6bff4cfc10b783fbc11"

  override fun name(): String = "SendMagicLink"

  override fun document(): String = Companion.document()

  override fun serializeVariables(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean,
  ) {
    // A shared writer reads email and both optional codes from this object; whether absent values
    // are skipped is decided there.
    SignUpInputAdapter.write(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun rootField(): CompiledField =
      CompiledField.Builder("data", CommonFields.mutationType)
         .selections(SendMagicLinkSelection.INSTANCE.selections)
         .build()

  public data class Data(
    val sendMagicLink: SendMagicLink?,
  ) : Mutation.Data

  public data class SendMagicLink(
    val success: Boolean,
  )

  public companion object {
    /**
     * The arguments appear in a different order from the declared variables; GraphQL matches
     * arguments by name, so the order has no effect.
     */
    public fun document(): String =
        "mutation SendMagicLink(${'$'}email: String!, ${'$'}referralCode: String, ${'$'}campaignCode: String) { sendMagicLink(campaignCode: ${'$'}campaignCode, email: ${'$'}email, referralCode: ${'$'}referralCode) { success } }"
  }
}
