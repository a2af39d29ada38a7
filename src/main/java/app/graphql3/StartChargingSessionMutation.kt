/*
 * Describes the StartChargingSession mutation, which sends an evse number and optional coordinates
 * and reads back the new session's pk and sessionType. Variables go out through
 * EvseVariablesAdapter, and the root field uses the mutation type with
 * StartChargingSessionSelections. StartChargingSessionAdapter parses the reply into Data. As a
 * data class, two mutations with the same coordinates and evse are equal.
 */
package app.graphql3


import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.graphql.StartChargingSessionSelections
import app.graphql.adapter.EvseVariablesAdapter
import app.graphql.adapter.StartChargingSessionAdapter
import app.graphql2.GeoPointInput
import app.graphql2.ChargingSessionTypeChoice
import app.graphql2.CommonFields
/**
 * coordinates is an Apollo Optional, which keeps an omitted value apart from a supplied one,
 * matching the nullable $coordinates in the document. evse is a plain Int because the document
 * declares it Int!.
 */
data class StartChargingSessionMutation(val coordinates: Optional<GeoPointInput>, val evse: Int) : Mutation<StartChargingSessionMutation.Data> {
    // Response adapter
    override fun adapter(): Adapter<Data> {
        return StartChargingSessionAdapter.obj()
    }

    // Operation id
    override fun id(): String {
        return "16b36bd60b0ae1f9bd3cd1d136f3cc62d59dc67f73ceee9c82e9d0d39826885d"
    }

    // Operation document
    override fun document(): String {
        return Companion.document()
    }

    // Variable serialization
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        // The whole mutation and the withDefaultValues flag are passed on unchanged, and the
        // variables written have to match the $coordinates and $evse names in the document.
        EvseVariablesAdapter.writeVariables(writer, this, customScalarAdapters, withDefaultValues)

    }

    // Root field with its selections
    override fun rootField(): CompiledField {
        return CompiledField.Builder("data", CommonFields.mutationType)
            .selections(StartChargingSessionSelections.INSTANCE.startChargingSessionSelections)
            .build()
    }

    data class Data(
        val startChargingSession: StartChargingSession?
    ) : Mutation.Data

    /**
     * session may be null even when startChargingSession is present, which yields
     * StartChargingSession(null) with no pk. Once a session is present, pk and sessionType are
     * both required.
     */
    data class StartChargingSession(
        val session: Session?
    )

    data class Session(
        val pk: Int,
        val sessionType: ChargingSessionTypeChoice,
    )

    // Operation name
    override fun name(): String {
        return "StartChargingSession"
    }

    companion object {
        fun document(): String {
            return "mutation StartChargingSession(\$coordinates: GeoPointInput, \$evse: Int!) { startChargingSession(coordinates: \$coordinates, evse: \$evse) { session { pk sessionType } } }"
        }
    }
}
