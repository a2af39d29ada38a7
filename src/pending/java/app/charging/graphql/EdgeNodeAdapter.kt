package app.charging.graphql

import app.charging.graphql.ChargingLocationMetaData.ChargerEdge
import app.charging.graphql.ChargingLocationMetaData.ChargerNode
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

/**
 * One entry of a connector edge list. Its node is optional and is decoded with PowerRatingAdapter.
 */
@Suppress("RemoveExplicitTypeArguments", "RedundantNullableReturnType")
object EdgeNodeAdapter : Adapter<ChargerEdge> {

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ChargerEdge
  ) {
    writer.name("node")
    PowerRatingAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.node)
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChargerEdge {
    var node: ChargerNode? = null
    while (true) {
      val __name = reader.selectName(RESPONSE_NAMES)
      when (__name) {
        0 -> node = PowerRatingAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // No field here is required, so an edge without "node" gives ChargerEdge(node = null).
    @Suppress("UNCHECKED_CAST")
    return ChargerEdge(
      node = node
    )
  }

  private val RESPONSE_NAMES = listOf("node")
}
