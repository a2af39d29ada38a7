package app.graphql.adapter

import app.adapter.ColorAdapter
import app.graphql3.ChargingSessionQuery
import i6.b_2
import i6.z_2
import m6.g_2

object SessionInputAdapter {
    /**
     * Writes session then sessionType. withDefaultValues is ignored, so the written variables
     * never depend on it.
     */
    fun serializeVariables(writer: g_2, value: ChargingSessionQuery, customScalarAdapters: z_2, withDefaultValues: Boolean) {
        writer.b1("session")
        b_2.b.b(writer, customScalarAdapters, value.session)
        writer.b1("sessionType")
        ColorAdapter.d(writer, customScalarAdapters, value.sessionType)
    }
}
