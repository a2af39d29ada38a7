/*
 * Maps the evses connection of a charging location: a required edges list whose entries
 * EvseEdgeAdapter handles. ChargingLocationAdapter calls this adapter through obj().nullable() for
 * its evses field. fromJson throws through missingField only when no edges field was read.
 */
package app.charging.graphql

import app.charging.graphql.ChargingLocationMetaData.Edge
import app.charging.graphql.ChargingLocationMetaData.Evses
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

@Suppress("RemoveExplicitTypeArguments", "RedundantNullableReturnType")
object ReportEdgesAdapter : Adapter<Evses> {

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Evses
  ) {
    writer.name("edges")
    // On write the element adapter is not nullable, because the model holds a List<Edge> with no
    // null entries.
    EvseEdgeAdapter.obj().list().toJson(writer, customScalarAdapters, value.edges)
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Evses {
    var edges: List<Edge>? = null
    while (true) {
      val __name = reader.selectName(RESPONSE_NAMES)
      when (__name) {
        // Reading accepts null entries and then drops them with filterNotNull, so [{"node": ...},
        // null] gives a one-element list. The resulting list can therefore be shorter than the
        // JSON array.
        0 -> edges = EvseEdgeAdapter.obj().nullable().list().fromJson(reader, customScalarAdapters).filterNotNull()
        else -> break
      }
    }

    @Suppress("UNCHECKED_CAST")
    return Evses(
      edges = edges ?: missingField(reader, "edges")
    )
  }

  private val RESPONSE_NAMES = listOf("edges")
}
