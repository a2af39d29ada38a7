/*
 * Defines a mutation that sends a short-lived token and a user id and gets back a token and a
 * refresh token. AuthTokenInputAdapter writes both constructor properties as variables, and
 * QuickAuthAdapter parses the reply into Data. rootField builds from CommonFields.mutationType
 * with the QuickAuthSelections tree.
 */
package app.graphql3


import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.graphql.QuickAuthSelections
import app.graphql.adapter.AuthTokenInputAdapter
import app.graphql.adapter.QuickAuthAdapter
import app.graphql2.CommonFields

/**
 * Both properties are required, matching the String! and Int! variables, so neither can be left
 * unset.
 */
data class QuickAuthMutation(
    val shortLivedToken: String,
    val userId: Int,
) : Mutation<QuickAuthMutation.Data> {
    override fun id(): String = "c1fb14ac96d57d3b63419482e50c5a08e8a3c7a1262dacb658fba291229d8080"

    override fun document(): String = document

    override fun name(): String = "QuickAuth"

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
        AuthTokenInputAdapter.write(writer, this, customScalarAdapters, withDefaults)
    }

    override fun adapter(): Adapter<Data> = QuickAuthAdapter.obj()

    override fun rootField(): CompiledField = CompiledField.Builder("data", CommonFields.mutationType).selections(QuickAuthSelections.INSTANCE.selections).build()

    /**
     * quickAuth may be null, but when it is present both tokens are non-null strings.
     */
    data class Data(val quickAuth: QuickAuth?) : Mutation.Data

    data class QuickAuth(
        val refreshToken: String,
        val token: String,
    )

    companion object {
        /**
         * The variable is named $userId but is passed to the field argument named user, so
         * renaming either side alone changes the request.
         */
        val document: String
            get() = "mutation QuickAuth(${ '$' }shortLivedToken: String!, ${ '$' }userId: Int!) { quickAuth(shortLivedToken: ${ '$' }shortLivedToken, user: ${ '$' }userId) { refreshToken token } }"
    }
}
