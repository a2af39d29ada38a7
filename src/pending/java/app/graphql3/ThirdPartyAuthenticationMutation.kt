package app.graphql3

import app.graphql.ThirdPartyAuthenticationSelection
import app.graphql.adapter.LoginInputAdapter
import app.graphql.adapter.ThirdPartyAuthAdapter
import app.graphql2.CommonFields
import i6.P_2
import i6.W_2
import i6.a_2
import i6.b_2
import i6.q_2
import i6.z_2
import m6.g_2

data class ThirdPartyAuthenticationMutation(val campaignCode: W_2<String?>, val idToken: String, val providerName: String, val referralCode: W_2<String?>) : P_2<ThirdPartyAuthenticationMutation.Data> {
    // Operation id
    override fun b(): String = "eb7fda176a45231c74f38275470f0d58d4f7a158e921b3440271d54dc0f45abf"

    // Operation document
    override fun c(): String = getDocument()

    // Operation name
    override fun f(): String = "ThirdPartyAuthentication"

    // Response adapter
    override fun a(): a_2<Data> = b_2.d(ThirdPartyAuthAdapter, false)

    // Writes the operation's variables
    @Suppress("UNCHECKED_CAST")
    override fun d(writer: g_2, customScalarAdapters: z_2, withDefaults: Boolean) {
        LoginInputAdapter.write(writer, this, customScalarAdapters, withDefaults)
    }

    // Root field of the response
    override fun e(): q_2 = q_2.a_2("data", CommonFields.getMutationType()).d(ThirdPartyAuthenticationSelection.getSelections()).b()

    data class Data(val thirdPartyAuthentication: ThirdPartyAuthentication?) : P_2.a_2

    /**
     * The document selects both signup and login, and either may be null, so callers cannot assume
     * which one a response fills.
     */
    data class ThirdPartyAuthentication(val signup: Signup?, val login: Login?)

    /**
     * token is non-null, while the returned referral and campaign codes may be null.
     */
    data class Signup(val token: String, val referralCode: String?, val campaignCode: String?)

    data class Login(val token: String, val refreshToken: String, val refreshExpiresIn: Int)

    companion object {
        /**
         * idToken and providerName are the only String! variables, matching the non-null
         * constructor properties; ${'$'} emits a literal dollar sign.
         */
        fun getDocument(): String = "mutation ThirdPartyAuthentication(${'$'}campaignCode: String, ${'$'}idToken: String!, ${'$'}providerName: String!, ${'$'}referralCode: String) { thirdPartyAuthentication(campaignCode: ${'$'}campaignCode, idToken: ${'$'}idToken, providerName: ${'$'}providerName, referralCode: ${'$'}referralCode) { signup { token referralCode campaignCode } login { token refreshToken refreshExpiresIn } } }"
    }
}
