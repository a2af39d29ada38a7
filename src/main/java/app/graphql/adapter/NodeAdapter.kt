/*
 * Converts one edge of the AllPaymentsQuery connection, reading and writing its node field through
 * TypedObjectAdapter.
 */
package app.graphql.adapter


import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.graphql3.AllPaymentsQuery

object NodeAdapter : Adapter<AllPaymentsQuery.Edge> {
  private val RESPONSE_FIELDS = listOf(
  "node"
)
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AllPaymentsQuery.Edge {
    var _node: AllPaymentsQuery.Node? = null
    loop@ while (true) {
      when (reader.selectName(RESPONSE_FIELDS)) {
        // obj(true) buffers the node object before TypedObjectAdapter reads it, so the object can
        // be replayed; a null or absent node leaves the edge with a null node.
        0 -> _node = TypedObjectAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    return AllPaymentsQuery.Edge(
      node = _node
    )
  }

  override fun toJson(writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: AllPaymentsQuery.Edge,
  ) {
    writer.name("node")
    TypedObjectAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.node)
  }
}
