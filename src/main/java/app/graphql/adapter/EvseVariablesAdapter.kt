/*
 * Writes the StartChargingSessionMutation variables into an open JSON object, leaving out the
 * optional coordinates when they are absent.
 */
package app.graphql.adapter

import app.adapter.CoordinatesInputAdapter
import app.graphql3.StartChargingSessionMutation
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present

/**
 * Writes the variables of StartChargingSessionMutation: coordinates only when present, then evse.
 */
object EvseVariablesAdapter {
    fun writeVariables(writer: JsonWriter, value: StartChargingSessionMutation, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        // For Optional.Absent, both the name and the value are skipped, so coordinates does not
        // appear at all. GraphQL treats that differently from an explicit null.
        if (value.coordinates is Optional.Present) {
            writer.name("coordinates")
            CoordinatesInputAdapter.obj().present().toJson(writer, customScalarAdapters, value.coordinates)
        }
        writer.name("evse")
        // evse is written on every call as a JSON integer.
        IntAdapter.toJson(writer, customScalarAdapters, value.evse)
    }
}
