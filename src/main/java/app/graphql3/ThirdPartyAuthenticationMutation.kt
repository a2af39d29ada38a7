/*
 * Describes the ThirdPartyAuthentication GraphQL mutation for the Apollo runtime. It sends an id
 * token and a provider name, plus optional campaign and referral codes, and reads back signup or
 * login details. serializeVariables writes the variables through the input adapter. The response
 * adapter builds Data from the selection in the document string, so the nested class fields must
 * match that selection.
 */
package app.graphql3


import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.graphql.ThirdPartyAuthenticationSelection
import app.graphql.adapter.LoginInputAdapter
import app.graphql.adapter.ThirdPartyAuthAdapter
import app.graphql2.CommonFields
/**
 * idToken and providerName are required, as String! in the document. campaignCode and referralCode
 * are Optional, so a value left absent can be told apart from an explicit null.
 */
data class ThirdPartyAuthenticationMutation(val campaignCode: Optional<String?>, val idToken: String, val providerName: String, val referralCode: Optional<String?>) : Mutation<ThirdPartyAuthenticationMutation.Data> {
    // Operation id
    override fun id(): String = "eb7fda176a45231c74f38275470f0d58d4f7a158e921b3440271d54dc0f45abf"

    // Operation document
    override fun document(): String = getDocument()

    // Operation name
    override fun name(): String = "ThirdPartyAuthentication"

    // Response adapter
    override fun adapter(): Adapter<Data> = ThirdPartyAuthAdapter.obj()

    // Writes the operation's variables
    @Suppress("UNCHECKED_CAST")
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
        LoginInputAdapter.write(writer, this, customScalarAdapters, withDefaults)
    }

    // Root field of the response
    override fun rootField(): CompiledField = CompiledField.Builder("data", CommonFields.mutationType).selections(ThirdPartyAuthenticationSelection.INSTANCE.selections).build()

    data class Data(val thirdPartyAuthentication: ThirdPartyAuthentication?) : Mutation.Data

    /**
     * Both branches are nullable, so a response may hold signup, login, both or neither, and
     * callers must check each.
     */
    data class ThirdPartyAuthentication(val signup: Signup?, val login: Login?)

    data class Signup(val token: String, val referralCode: String?, val campaignCode: String?)

    /**
     * All three login fields are non-null, whereas in Signup only token is guaranteed.
     */
    data class Login(val token: String, val refreshToken: String, val refreshExpiresIn: Int)

    companion object {
        fun getDocument(): String = "mutation ThirdPartyAuthentication(${'$'}campaignCode: String, ${'$'}idToken: String!, ${'$'}providerName: String!, ${'$'}referralCode: String) { thirdPartyAuthentication(campaignCode: ${'$'}campaignCode, idToken: ${'$'}idToken, providerName: ${'$'}providerName, referralCode: ${'$'}referralCode) { signup { token referralCode campaignCode } login { token refreshToken refreshExpiresIn } } }"
    }
}
