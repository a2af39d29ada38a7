/*
 * Defines the GraphQL mutation that asks the server to stop a charging session identified by an
 * Int and reads back a success flag. SessionWriter writes the session variable from this instance,
 * and StopChargingDataAdapter parses the reply into Data. rootField() takes its selections from
 * the stopChargingSessionSelections property of a shared selections object.
 */
package app.graphql3


import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.graphql.StopChargingSessionSelections
import app.graphql.adapter.SessionWriter
import app.graphql.adapter.StopChargingDataAdapter
import app.graphql2.CommonFields
data class StopChargingSessionMutation(
    val session: Int,
) : Mutation<StopChargingSessionMutation.Data> {
    // Adapter that reads the response data
    override fun adapter(): Adapter<Data> = StopChargingDataAdapter.obj()

    // Operation id (hash of the document)
    override fun id(): String = "5361ceeebce3641cc4d0e63ec292426fe42bbd80cc34dc3dd98dc86089a95ee5"

    // Operation document
    override fun document(): String = queryText

    // Writes the operation variables
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
        SessionWriter.writeSession(writer, this, customScalarAdapters, withDefaults)
    }

    // Root field with the selections of this operation
    override fun rootField(): CompiledField = CompiledField.Builder("data", CommonFields.mutationType).selections(StopChargingSessionSelections.INSTANCE.stopChargingSessionSelections).build()

    // Operation name
    override fun name(): String = "StopChargingSession"

    /**
     * stopChargingSession and its success field are both nullable, so a caller checks for null at
     * both levels before reading the result.
     */
    data class Data(
        val stopChargingSession: StopChargingSession?,
    ) : Mutation.Data

    data class StopChargingSession(
        val success: Boolean?,
    )

    companion object {
        /**
         * Here the Kotlin property, the $session variable and the server argument all share the
         * name session.
         */
        val queryText: String get() = "mutation StopChargingSession(${'$'}session: Int!) { stopChargingSession(session: ${'$'}session) { success } }"
    }
}
