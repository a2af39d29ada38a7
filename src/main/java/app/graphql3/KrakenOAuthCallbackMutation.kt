/*
 * Describes the KrakenOAuthCallback GraphQL mutation for the Apollo runtime. It sends five string
 * variables and reads back a single success flag. serializeVariables writes the instance fields
 * through the input adapter, and the document declares the same variables. The response adapter
 * fills Data and its nested KrakenOauthCallback object. The class fields, the document variables
 * and the response field names must all agree.
 */
package app.graphql3


import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.graphql.KrakenOauthCallbackMutation
import app.graphql.adapter.KrakenOauthCallbackAdapter
import app.graphql.adapter.RedeemCodeInputAdapter
import app.graphql2.CommonFields
/**
 * challenge and code are required, as String! in the document. The other three are Optional, so a
 * value left absent can be told apart from an explicit null.
 */
data class KrakenOAuthCallbackMutation(val campaignCode: Optional<String?>, val challenge: String, val code: String, val referralCode: Optional<String?>, val verificationToken: Optional<String?>) : Mutation<KrakenOAuthCallbackMutation.Data> {
    // Operation id
    override fun id(): String = "7d945cae98a42808c3984dd55a2ae6f64448f97a3b785860a52f1b29ae0be446"

    // Operation document
    override fun document(): String = getDocument()

    // Operation name
    override fun name(): String = "KrakenOAuthCallback"

    // Response adapter
    override fun adapter(): Adapter<Data> = KrakenOauthCallbackAdapter.obj()

    // Writes the operation's variables
    @Suppress("UNCHECKED_CAST")
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
        RedeemCodeInputAdapter.write(writer, this, customScalarAdapters, withDefaults)
    }

    // Root field of the response
    override fun rootField(): CompiledField = CompiledField.Builder("data", CommonFields.mutationType).selections(KrakenOauthCallbackMutation.instance.selections).build()

    data class Data(val krakenOauthCallback: KrakenOauthCallback?) : Mutation.Data

    /**
     * success is nullable, so callers must handle null as well as true and false.
     */
    data class KrakenOauthCallback(val success: Boolean?)

    companion object {
        fun getDocument(): String = "mutation KrakenOAuthCallback(${'$'}campaignCode: String, ${'$'}challenge: String!, ${'$'}code: String!, ${'$'}referralCode: String, ${'$'}verificationToken: String) { krakenOauthCallback(campaignCode: ${'$'}campaignCode, challenge: ${'$'}challenge, code: ${'$'}code, referralCode: ${'$'}referralCode, verificationToken: ${'$'}verificationToken) { success } }"
    }
}
