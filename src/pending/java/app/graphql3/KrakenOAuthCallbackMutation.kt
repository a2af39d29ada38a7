package app.graphql3

import app.graphql.KrakenOauthCallbackMutation
import app.graphql.adapter.KrakenOauthCallbackAdapter
import app.graphql.adapter.RedeemCodeInputAdapter
import app.graphql2.CommonFields
import i6.P_2
import i6.W_2
import i6.a_2
import i6.b_2
import i6.q_2
import i6.z_2
import m6.g_2

data class KrakenOAuthCallbackMutation(val campaignCode: W_2<String?>, val challenge: String, val code: String, val referralCode: W_2<String?>, val verificationToken: W_2<String?>) : P_2<KrakenOAuthCallbackMutation.Data> {
    // Operation id
    override fun b(): String = "7d945cae98a42808c3984dd55a2ae6f64448f97a3b785860a52f1b29ae0be446"

    // Operation document
    override fun c(): String = getDocument()

    // Operation name
    override fun f(): String = "KrakenOAuthCallback"

    // Response adapter
    override fun a(): a_2<Data> = b_2.d(KrakenOauthCallbackAdapter, false)

    // Writes the operation's variables
    @Suppress("UNCHECKED_CAST")
    override fun d(writer: g_2, customScalarAdapters: z_2, withDefaults: Boolean) {
        // Writing is delegated entirely to this adapter with the whole mutation passed in; nothing
        // is written here directly.
        RedeemCodeInputAdapter.write(writer, this, customScalarAdapters, withDefaults)
    }

    // Root field of the response
    override fun e(): q_2 = q_2.a_2("data", CommonFields.getMutationType()).d(KrakenOauthCallbackMutation.getSelections()).b()

    data class Data(val krakenOauthCallback: KrakenOauthCallback?) : P_2.a_2

    /**
     * Only success is selected, so it is all the response carries; null is distinct from false.
     */
    data class KrakenOauthCallback(val success: Boolean?)

    companion object {
        /**
         * Only challenge and code are declared String!, matching the two plain String properties;
         * the other three variables may be null. ${'$'} keeps the dollar sign out of Kotlin
         * interpolation.
         */
        fun getDocument(): String = "mutation KrakenOAuthCallback(${'$'}campaignCode: String, ${'$'}challenge: String!, ${'$'}code: String!, ${'$'}referralCode: String, ${'$'}verificationToken: String) { krakenOauthCallback(campaignCode: ${'$'}campaignCode, challenge: ${'$'}challenge, code: ${'$'}code, referralCode: ${'$'}referralCode, verificationToken: ${'$'}verificationToken) { success } }"
    }
}
