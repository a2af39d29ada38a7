/*
 * Describes a GraphQL mutation that logs in with an email and password and receives a token, a
 * refresh token and the refresh token's expiry figure. The two constructor values are written as
 * the $email and $password variables, and LogInAdapter decodes the reply into Data.
 */
package app.graphql3

import app.graphql.LogInSelection
import app.graphql.adapter.CredentialsInputAdapter
import app.graphql.adapter.LogInAdapter
import app.graphql2.CommonFields
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

data class LoginMutation(val email: String, val password: String) : Mutation<LoginMutation.Data> {
    override fun id(): String = "ff94162b0e548c7106a201582538f5d67d4743b435673294c146760fc91e4db6"

    override fun document(): String = document

    override fun adapter(): Adapter<Data> =
        LogInAdapter.obj()

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaults: Boolean,
    ) {
        // Both values are declared String! in the document, matching the non-null properties
        // passed in through this.
        CredentialsInputAdapter.writeCredentials(writer, this, customScalarAdapters, withDefaults)
    }

    override fun rootField(): CompiledField =
        CompiledField.Builder("data", CommonFields.mutationType)
            .selections(LogInSelection.instance.selections)
            .build()

    /**
     * logIn may be null, but when it is present all three of its fields are non-null.
     */
    data class Data(val logIn: LogIn?) : Mutation.Data

    data class LogIn(val refreshExpiresIn: Int, val refreshToken: String, val token: String)

    override fun name(): String = "Login"

    companion object {
        val document: String
            get() = "mutation Login(${'$'}email: String!, ${'$'}password: String!) { logIn(email: ${'$'}email, password: ${'$'}password) { refreshExpiresIn refreshToken token } }"
    }
}
