/*
 * Defines the GraphQL mutation that registers an app installation token and reports back a
 * nullable success flag. serializeVariables hands this instance to InstallationTokenWriter for the
 * $installationToken variable declared in document(). adapter() reads the reply into Data, and
 * rootField lists the selections under the mutation type.
 */
package app.graphql3

import app.graphql.RegisterInstallationTokenSelections
import app.graphql.adapter.InstallationTokenWriter
import app.graphql.adapter.RegisterAppInstallationTokenAdapter
import app.graphql2.CommonFields
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.json.JsonWriter

data class RegisterInstallationTokenMutation(
    val installationToken: String,
) : Mutation<RegisterInstallationTokenMutation.Data> {
    override fun adapter(): Adapter<Data> = RegisterAppInstallationTokenAdapter.obj()

    override fun rootField(): CompiledField = CompiledField.Builder("data", CommonFields.mutationType)
        .selections(RegisterInstallationTokenSelections.INSTANCE.selections)
        .build()

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaults: Boolean,
    ) {
        InstallationTokenWriter.write(writer, this, customScalarAdapters, withDefaults)
    }

    /**
     * The property is named after the reply field registerAppInstallationToken, not after the
     * operation name RegisterInstallationToken. A null here and a null success are both distinct
     * from a returned true or false.
     */
    data class Data(
        val registerAppInstallationToken: RegisterAppInstallationToken?,
    ) : Mutation.Data

    data class RegisterAppInstallationToken(
        val success: Boolean?,
    )

    companion object {
        fun document() =
            "mutation RegisterInstallationToken(${'$'}installationToken: String!) { registerAppInstallationToken(installationToken: ${'$'}installationToken) { success } }"
    }

    override fun document(): String = Companion.document()

    override fun name(): String = "RegisterInstallationToken"

    /**
     * Fixed operation id held as a literal; it does not follow changes to document().
     */
    override fun id(): String = "5c1228bb138c7194de8319557ba4b5cb00863bdeb5b17d14ee13c053ad3cbe6d"
}
