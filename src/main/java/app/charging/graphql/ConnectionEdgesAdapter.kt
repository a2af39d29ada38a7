/*
 * Maps a Connectors object that holds one required list of edges. Each edge is read and written by
 * EdgeNodeAdapter, wrapped with obj() and list(). fromJson collects edges in a loop and throws
 * through missingField if the edges field never arrived. An empty array still yields an empty list
 * and passes that check.
 */
package app.charging.graphql

import app.charging.graphql.ChargingLocationMetaData.Edge1
import app.charging.graphql.ChargingLocationMetaData.Connectors
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

@Suppress("RemoveExplicitTypeArguments", "RedundantNullableReturnType")
object ConnectionEdgesAdapter : Adapter<Connectors> {

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Connectors
  ) {
    writer.name("edges")
    EdgeNodeAdapter.obj().list().toJson(writer, customScalarAdapters, value.edges)
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Connectors {
    var edges: List<Edge1>? = null
    while (true) {
      val __name = reader.selectName(RESPONSE_NAMES)
      when (__name) {
        // Unlike ReportEdgesAdapter, the element adapter here is not nullable and nothing is
        // filtered, so the list is kept exactly as read.
        0 -> edges = EdgeNodeAdapter.obj().list().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    @Suppress("UNCHECKED_CAST")
    return Connectors(
      edges = edges ?: missingField(reader, "edges")
    )
  }

  private val RESPONSE_NAMES = listOf("edges")
}
