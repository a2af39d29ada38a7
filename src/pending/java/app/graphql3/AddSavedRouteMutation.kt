package app.graphql3

import app.graphql.AddSavedRouteSelection
import app.graphql.adapter.AddSavedRouteDataAdapter
import app.graphql.adapter.RouteIdVariablesAdapter
import app.graphql2.CommonFields
import i6.P_2
import i6.d

data class AddSavedRouteMutation(
    val routeId: String,
) : P_2<AddSavedRouteMutation.Data> {
    // Adapter that reads the response data
    override fun a(): i6.a_2<Data> = AddSavedRouteDataAdapter.d()

    // Operation id (hash of the document)
    override fun b(): String = "bfc81736e3aac3bd9bef8bce2b367e87763597ee0adc186ac024865288fc6273"

    // Operation document
    override fun c(): String = queryText

    // Writes the operation variables
    override fun d(writer: m6.g_2, customScalarAdapters: i6.z_2, withDefaults: Boolean) {
        RouteIdVariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaults)
    }

    // Root field with the selections of this operation
    override fun e(): i6.q_2 = i6.q_2.a_2("data", CommonFields.type).d(AddSavedRouteSelection.root).b()

    // Operation name
    override fun f(): String = "AddSavedRoute"

    /**
     * success is non-null, but addSavedRoute in Data may be null.
     */
    data class AddSavedRoute(
        val success: Boolean,
    )

    data class Data(
        val addSavedRoute: AddSavedRoute?,
    ) : P_2.a_2

    companion object {
        /**
         * routeId is a String! variable, so the id is sent as a string even if it looks numeric.
         * ${'$'} keeps the dollar sign out of Kotlin templating.
         */
        val queryText: String get() = "mutation AddSavedRoute(${'$'}routeId: String!) { addSavedRoute(routeId: ${'$'}routeId) { success } }"
    }
}
