/*
 * Maps one Edge of the evses list, holding an optional node that ConnectorStatusAdapter handles.
 * ReportEdgesAdapter calls this adapter once per list entry. As in EdgeNodeAdapter, nothing is
 * required, so an edge object with no node field becomes Edge(node = null).
 */
package app.charging.graphql

import app.charging.graphql.ChargingLocationMetaData.Edge
import app.charging.graphql.ChargingLocationMetaData.Node
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

@Suppress("RemoveExplicitTypeArguments", "RedundantNullableReturnType")
object EvseEdgeAdapter : Adapter<Edge> {

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Edge
  ) {
    writer.name("node")
    ConnectorStatusAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.node)
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Edge {
    var node: Node? = null
    while (true) {
      val __name = reader.selectName(RESPONSE_NAMES)
      when (__name) {
        // A JSON null node is accepted through nullable() and kept as null.
        0 -> node = ConnectorStatusAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    @Suppress("UNCHECKED_CAST")
    return Edge(
      node = node
    )
  }

  private val RESPONSE_NAMES = listOf("node")
}
