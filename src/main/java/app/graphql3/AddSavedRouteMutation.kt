/*
 * Defines the GraphQL mutation that saves a route by its string routeId and reads back whether it
 * worked. A shared adapter writes the variable and receives this whole instance.
 * AddSavedRouteDataAdapter parses the response into Data, and rootField() wraps shared selections
 * under a "data" field of the mutation type.
 */
package app.graphql3


import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.graphql.AddSavedRouteSelection
import app.graphql.adapter.AddSavedRouteDataAdapter
import app.graphql.adapter.RouteIdVariablesAdapter
import app.graphql2.CommonFields
data class AddSavedRouteMutation(
    val routeId: String,
) : Mutation<AddSavedRouteMutation.Data> {
    // Adapter that reads the response data
    override fun adapter(): Adapter<Data> = AddSavedRouteDataAdapter.obj()

    // Operation id (hash of the document)
    override fun id(): String = "bfc81736e3aac3bd9bef8bce2b367e87763597ee0adc186ac024865288fc6273"

    // Operation document
    override fun document(): String = queryText

    // Writes the operation variables
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
        RouteIdVariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaults)
    }

    // Root field with the selections of this operation
    override fun rootField(): CompiledField = CompiledField.Builder("data", CommonFields.mutationType).selections(AddSavedRouteSelection.INSTANCE.selections).build()

    // Operation name
    override fun name(): String = "AddSavedRoute"

    data class AddSavedRoute(
        val success: Boolean,
    )

    /**
     * addSavedRoute may be null, while success inside it is a non-null Boolean.
     */
    data class Data(
        val addSavedRoute: AddSavedRoute?,
    ) : Mutation.Data

    companion object {
        /**
         * The getter builds the same text on each access; ${'$'} inserts the literal dollar sign
         * of the variable name.
         */
        val queryText: String get() = "mutation AddSavedRoute(${'$'}routeId: String!) { addSavedRoute(routeId: ${'$'}routeId) { success } }"
    }
}
