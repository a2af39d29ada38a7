/*
 * Maps one Edge1, whose only field is an optional node handed to PowerRatingAdapter. toJson writes
 * node, as JSON null when it is absent, and fromJson reads it in the usual name-selection loop.
 */
package app.charging.graphql

import app.charging.graphql.ChargingLocationMetaData.Edge1
import app.charging.graphql.ChargingLocationMetaData.Node1
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

@Suppress("RemoveExplicitTypeArguments", "RedundantNullableReturnType")
object EdgeNodeAdapter : Adapter<Edge1> {

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Edge1
  ) {
    writer.name("node")
    PowerRatingAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.node)
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Edge1 {
    var node: Node1? = null
    while (true) {
      val __name = reader.selectName(RESPONSE_NAMES)
      when (__name) {
        // nullable() lets a JSON null node come back as null without reaching the object adapter.
        // If the node key repeats, the last value is kept.
        0 -> node = PowerRatingAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // No field here is required, so an edge without "node" gives Edge1(node = null).
    @Suppress("UNCHECKED_CAST")
    return Edge1(
      node = node
    )
  }

  private val RESPONSE_NAMES = listOf("node")
}
