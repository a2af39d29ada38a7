/*
 * Reads and writes one edge of the reported-issues connection, which carries only a node. The node
 * is parsed by StateDataAdapter inside obj() and nullable(), so a JSON null or a missing key both
 * leave node null; EdgesAdapter applies this adapter to each list entry.
 */
package app.graphql.adapter

import app.graphql3.ReportedIssuesQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object EdgeNodeAdapter: Adapter<ReportedIssuesQuery.ReportedIssuesEdge> {

  private val RESPONSE_KEYS = listOf("node")

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): ReportedIssuesQuery.ReportedIssuesEdge {
    var node: ReportedIssuesQuery.ReportedIssuesNode? = null
    while (true) {
      when (reader.selectName(RESPONSE_KEYS)) {
        0 -> node = StateDataAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else ->
          return ReportedIssuesQuery.ReportedIssuesEdge(
              node = node)
      }
    }
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ReportedIssuesQuery.ReportedIssuesEdge
  ) {
    // The node key is always written, with null when value.node is null.
    writer.name("node")
    StateDataAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.node)
  }
}
