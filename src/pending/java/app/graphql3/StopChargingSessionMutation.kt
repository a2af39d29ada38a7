package app.graphql3

import app.graphql.StopChargingSessionSelections
import app.graphql.adapter.SessionWriter
import app.graphql.adapter.StopChargingDataAdapter
import app.graphql2.CommonFields
import i6.P_2
import i6.d

/**
 * Stops a charging session by its integer id. session feeds the non-null Int! variable, so it can
 * never be omitted.
 */
data class StopChargingSessionMutation(
    val session: Int,
) : P_2<StopChargingSessionMutation.Data> {
    // Adapter that reads the response data
    override fun a(): i6.a_2<Data> = StopChargingDataAdapter.d()

    // Operation id (hash of the document)
    override fun b(): String = "5361ceeebce3641cc4d0e63ec292426fe42bbd80cc34dc3dd98dc86089a95ee5"

    // Operation document
    override fun c(): String = queryText

    // Writes the operation variables
    override fun d(writer: m6.g_2, customScalarAdapters: i6.z_2, withDefaults: Boolean) {
        SessionWriter.serializeVariables(writer, this, customScalarAdapters, withDefaults)
    }

    // Root field with the selections of this operation
    override fun e(): i6.q_2 = i6.q_2.a_2("data", CommonFields.type).d(StopChargingSessionSelections.root).b()

    // Operation name
    override fun f(): String = "StopChargingSession"

    data class Data(
        val stopChargingSession: StopChargingSession?,
    ) : P_2.a_2

    data class StopChargingSession(
        val success: Boolean?,
    )

    companion object {
        /**
         * ${'$'} puts a literal dollar sign in the text, because a bare $session would be read as
         * a Kotlin template of the session property.
         */
        val queryText: String get() = "mutation StopChargingSession(${'$'}session: Int!) { stopChargingSession(session: ${'$'}session) { success } }"
    }
}
