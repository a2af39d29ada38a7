/*
 * Models the GraphQL mutation that passes a remote token to the remoteAuthCallback field and gets
 * back a nullable success flag. RemoteTokenInputAdapter writes the $remoteToken variable, and
 * RemoteAuthCallbackAdapter parses the reply into Data. rootField gives the selections under the
 * mutation type.
 */
package app.graphql3

import app.graphql.RemoteAuthCallbackSelection
import app.graphql.adapter.RemoteAuthCallbackAdapter
import app.graphql.adapter.RemoteTokenInputAdapter
import app.graphql2.CommonFields
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.json.JsonWriter

data class RemoteAuthCallbackMutation(
    val remoteToken: String,
) : Mutation<RemoteAuthCallbackMutation.Data> {
    override fun adapter(): Adapter<Data> = RemoteAuthCallbackAdapter.obj()

    override fun rootField(): CompiledField = CompiledField.Builder("data", CommonFields.mutationType)
        .selections(RemoteAuthCallbackSelection.INSTANCE.selections)
        .build()

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaults: Boolean,
    ) {
        // RemoteAuthSubscription also has a remoteToken property but passes itself to
        // RemoteTokenInputAdapter2 instead of this adapter.
        RemoteTokenInputAdapter.write(writer, this, customScalarAdapters, withDefaults)
    }

    data class Data(
        val remoteAuthCallback: RemoteAuthCallback?
    ) : Mutation.Data

    /**
     * A null success means the server did not return the flag, which differs from an explicit
     * false.
     */
    data class RemoteAuthCallback(
        val success: Boolean?
    )

    companion object {
        fun document() =
            "mutation RemoteAuthCallback(${'$'}remoteToken: String!) { remoteAuthCallback(remoteToken: ${'$'}remoteToken) { success } }"
    }

    override fun document(): String = Companion.document()

    override fun name(): String = "RemoteAuthCallback"

    /**
     * Fixed operation id held as a literal; it does not follow changes to document().
     */
    override fun id(): String = "f50207127e60e1b0ac4fdc67d6beb254818774a0e172937ce8942cea9a5261c4"
}
