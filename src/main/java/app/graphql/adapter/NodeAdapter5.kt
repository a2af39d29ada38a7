/*
 * Converts one DiscountsQuery.Edge, whose only field is an optional node that NamedEntityAdapter
 * parses as a nullable object. DisplayOperatorAdapter and PaginatedEdgesAdapter use it as the
 * per-item adapter of their edges lists.
 */
package app.graphql.adapter


import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.graphql3.DiscountsQuery

public object NodeAdapter5 : Adapter<DiscountsQuery.Edge> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "node"
  )


  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      DiscountsQuery.Edge {
    var node: DiscountsQuery.Node? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> node = NamedEntityAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing or null node gives Edge(null), since no field here is required.
    return DiscountsQuery.Edge(node)
  }

  public override fun toJson(writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: DiscountsQuery.Edge,
  ) {
    writer.name("node")
    NamedEntityAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.node)
  }
}
