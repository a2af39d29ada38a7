package app.graphql.adapter

import app.graphql3.ReportedIssuesQuery
import i6.b_2
import i6.z_2
import m6.g_2

object LocationInputAdapter {
    /**
     * Writes only locationId, and withDefaultValues has no effect on the output.
     */
    fun serializeVariables(writer: g_2, value: ReportedIssuesQuery, customScalarAdapters: z_2, withDefaultValues: Boolean) {
        writer.b1("locationId")
        b_2.a.b(writer, customScalarAdapters, value.locationId)
    }
}
