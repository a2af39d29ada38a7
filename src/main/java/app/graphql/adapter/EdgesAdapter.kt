/*
 * Handles the reported-issues connection, whose only field is the edges list. fromJson reads it
 * with EdgeNodeAdapter for each element, wrapped so every element may be null while the list
 * itself is required; toJson writes the list back through the same chain.
 */
package app.graphql.adapter

import app.graphql3.ReportedIssuesQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object EdgesAdapter: Adapter<ReportedIssuesQuery.ReportedIssuesConnection> {

  private val RESPONSE_KEYS = listOf("edges")

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): ReportedIssuesQuery.ReportedIssuesConnection {
    var edges: List<ReportedIssuesQuery.ReportedIssuesEdge?>? = null
    while (true) {
      when (reader.selectName(RESPONSE_KEYS)) {
        0 -> edges = EdgeNodeAdapter.obj().nullable().list().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // If no edges key was seen, missingField raises an error here and no empty connection is
    // returned.
    return ReportedIssuesQuery.ReportedIssuesConnection(
        edges = edges ?: missingField(reader, "edges"))
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ReportedIssuesQuery.ReportedIssuesConnection
  ) {
    writer.name("edges")
    EdgeNodeAdapter.obj().nullable().list().toJson(writer, customScalarAdapters, value.edges)
  }
}
