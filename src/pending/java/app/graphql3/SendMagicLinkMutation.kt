package app.graphql3

import app.graphql.SendMagicLinkSelection
import app.graphql.adapter.SendMagicLinkAdapter
import app.graphql.adapter.SignUpInputAdapter
import app.graphql2.CommonFields

/**
 * Only email is required. referralCode and campaignCode map to the nullable String variables of
 * document().
 */
data class SendMagicLinkMutation(
  val email: String,
  val referralCode: i6.W_2<String?>,
  val campaignCode: i6.W_2<String?>,
) : i6.P_2<SendMagicLinkMutation.Data> {
  override fun a(): i6.a_2<Data> = i6.b_2.d(SendMagicLinkAdapter, false, 1, null)

  override fun b(): String =
      "0cc296b091efb7cad81f68a41c00ea78b51f4ce6f83ca6bff4cfc10b783fbc11"

  override fun f(): String = "SendMagicLink"

  override fun c(): String = document()

  override fun d(
      writer: m6.g_2,
      customScalarAdapters: i6.z_2,
      withDefaultValues: Boolean,
  ) {
    SignUpInputAdapter.write(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun e(): i6.q_2 =
      i6.q_2.a_2("data", CommonFields.type)
         .d(SendMagicLinkSelection.getSelections())
         .b()

  public data class Data(
    val sendMagicLink: SendMagicLink?,
  ) : i6.P_2.a_2

  public data class SendMagicLink(
    val success: Boolean,
  )

  public companion object {
    /**
     * GraphQL arguments are named, so their order in the call need not follow the variable
     * declarations.
     */
    public fun document(): String =
        "mutation SendMagicLink(${'$'}email: String!, ${'$'}referralCode: String, ${'$'}campaignCode: String) { sendMagicLink(campaignCode: ${'$'}campaignCode, email: ${'$'}email, referralCode: ${'$'}referralCode) { success } }"
  }
}
