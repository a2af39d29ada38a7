/*
 * Reads and writes ReportedIssuesQueryData, whose one field flaggedIssues is a nested object
 * parsed by EdgesAdapter under obj().nullable(). A missing key and a JSON null both leave
 * flaggedIssues null. writeValue always writes the key, with null when there is no value.
 */
package app.graphql.adapter

import app.graphql3.ReportedIssuesQuery.ReportedIssuesConnection
import app.graphql3.ReportedIssuesQuery.ReportedIssuesQueryData
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object FlaggedIssuesAdapter : Adapter<ReportedIssuesQueryData> {
    /**
     * selectName returns the position in this list, so flaggedIssues must stay at index 0 to match
     * the single when branch.
     */
    private val responseNames = listOf(
        "flaggedIssues"
    )

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ReportedIssuesQueryData
    ) = writeValue(writer, customScalarAdapters, value)

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReportedIssuesQueryData {
        var flaggedIssues: ReportedIssuesConnection? = null

        // Loops until selectName reports no further name from responseNames in the current object.
        while (true) {
            when (reader.selectName(responseNames)) {
                0 -> flaggedIssues = EdgesAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return ReportedIssuesQueryData(
            flaggedIssues = flaggedIssues,
        )
    }

    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReportedIssuesQueryData) {
        writer.name("flaggedIssues")
        EdgesAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.flaggedIssues)
    }
}
