/*
 * Converts a wrapper object holding one required status field to and from SessionFragment.Status,
 * reading and writing the SessionStatus value through StringIdAdapter.
 */
package app.charging.graphql

import app.adapter.StringIdAdapter
import app.graphql2.SessionStatus
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

internal object SessionStatusAdapter : Adapter<SessionFragment.Status> {
  private val fieldNames = listOf("status")

  /**
   * An empty JSON object leaves status null, so it fails in missingField after the loop.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SessionFragment.Status {
    var status: SessionStatus? = null
    while (true) {
      when (reader.selectName(fieldNames)) {
        0 -> status = StringIdAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return SessionFragment.Status(
      status = status ?: missingField(reader, "status")
    )
  }

  /**
   * Writes a single name and value; the caller opens and closes the surrounding object.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SessionFragment.Status) {
    writer.name("status")
    StringIdAdapter.toJson(writer, customScalarAdapters, value.status)
  }
}
