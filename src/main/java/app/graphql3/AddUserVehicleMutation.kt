/*
 * Describes one GraphQL mutation for the Apollo runtime. The data class carries the three
 * variables, and serializeVariables passes them to an input adapter. The mutation adapter parses
 * the response into Data, whose shape follows the selection set in the document string. The
 * runtime calls id, document, name, adapter and rootField on the same instance, so the operation
 * name, document text and selections must stay consistent with each other.
 */
package app.graphql3


import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.graphql.AddUserVehicleSelection
import app.graphql.adapter.AddUserVehicleInputAdapter
import app.graphql.adapter.AddUserVehicleMutationAdapter
import app.graphql2.CommonFields
/**
 * octoEvDbId is required, as Int! in the document. regNumber and name are Optional, so a value
 * left absent can be told apart from an explicit null.
 */
data class AddUserVehicleMutation(val octoEvDbId: Int, val regNumber: Optional<String?>, val name: Optional<String?>) : Mutation<AddUserVehicleMutation.Data> {
    // Operation id
    override fun id(): String = "981ddc02e762aee71c51edf7016727cd10b7687fdde0f3a9d026c87ea8de4150"

    // Operation document
    override fun document(): String = getDocument()

    // Operation name
    override fun name(): String = "addUserVehicle"

    // Response adapter
    override fun adapter(): Adapter<Data> = AddUserVehicleMutationAdapter.obj()

    // Writes the operation's variables
    @Suppress("UNCHECKED_CAST")
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
        AddUserVehicleInputAdapter.toJson(writer, this, customScalarAdapters, withDefaults)
    }

    // Root field of the response
    override fun rootField(): CompiledField = CompiledField.Builder("data", CommonFields.mutationType).selections(AddUserVehicleSelection.INSTANCE.selections).build()

    data class Data(val addUserVehicle: AddUserVehicle?) : Mutation.Data

    data class AddUserVehicle(val success: Boolean?)

    companion object {
        fun getDocument(): String = "mutation addUserVehicle(${'$'}octoEvDbId: Int!, ${'$'}regNumber: String, ${'$'}name: String) { addUserVehicle(octoEvDbId: ${'$'}octoEvDbId, regNumber: ${'$'}regNumber, name: ${'$'}name) { success } }"
    }
}
