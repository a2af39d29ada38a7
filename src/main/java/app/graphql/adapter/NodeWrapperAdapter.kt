/*
 * Reads and writes one edge of the saved-routes result, carrying a single node. The node goes
 * through RoutePlanAdapter wrapped by obj() and nullable(); a null or missing node gives an edge
 * whose node is null, and toJson always writes the node key.
 */
package app.graphql.adapter

import app.graphql3.GetSavedRoutesQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object NodeWrapperAdapter: Adapter<GetSavedRoutesQuery.Edge> {

  private val RESPONSE_KEYS = listOf("node")

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): GetSavedRoutesQuery.Edge {
    var node: GetSavedRoutesQuery.Node? = null
    while (true) {
      when (reader.selectName(RESPONSE_KEYS)) {
        0 -> node = RoutePlanAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else ->
          return GetSavedRoutesQuery.Edge(
              node = node)
      }
    }
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetSavedRoutesQuery.Edge
  ) {
    writer.name("node")
    RoutePlanAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.node)
  }
}
