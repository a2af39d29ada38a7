package app.graphql3

import app.graphql.StartChargingSessionSelections
import app.graphql.adapter.EvseVariablesAdapter
import app.graphql.adapter.StartChargingSessionAdapter
import app.graphql.type.GeoPointInput
import app.graphql2.ChargingSessionTypeChoice
import app.graphql2.CommonFields
import i6.P_2
import i6.W_2
import i6.a_2
import i6.d
import i6.q_2
import i6.z_2
import m6.g_2

/**
 * equals covers both coordinates and evse. coordinates fills the optional $coordinates:
 * GeoPointInput, while evse fills the required $evse: Int!.
 */
data class StartChargingSessionMutation(val coordinates: W_2<GeoPointInput>, val evse: Int) : P_2<StartChargingSessionMutation.Data> {
    // Response adapter
    override fun a(): a_2<Data> {
        return StartChargingSessionAdapter.d()
    }

    // Operation id
    override fun b(): String {
        return "16b36bd60b0ae1f9bd3cd1d136f3cc62d59dc67f73ceee9c82e9d0d39826885d"
    }

    // Operation document
    override fun c(): String {
        return document()
    }

    // Variable serialization
    override fun d(
        writer: g_2,
        customScalarAdapters: z_2,
        withDefaultValues: Boolean
    ) {
        EvseVariablesAdapter.writeVariables(writer, this, customScalarAdapters, withDefaultValues)

    }

    // Root field with its selections
    override fun e(): q_2 {
        return q_2.a_2("data", CommonFields.mutationType)
            .d(StartChargingSessionSelections.startChargingSessionSelections)
            .b()
    }

    data class Data(
        val startChargingSession: StartChargingSession?
    ) : P_2.a_2

    data class StartChargingSession(
        val session: Session?
    )

    /**
     * Reached only when both startChargingSession and session are non-null. pk and sessionType are
     * then always set.
     */
    data class Session(
        val pk: Int,
        val sessionType: ChargingSessionTypeChoice,
    )

    // Operation name
    override fun f(): String {
        return "StartChargingSession"
    }

    companion object {
        fun document(): String {
            return "mutation StartChargingSession(\$coordinates: GeoPointInput, \$evse: Int!) { startChargingSession(coordinates: \$coordinates, evse: \$evse) { session { pk sessionType } } }"
        }
    }
}
