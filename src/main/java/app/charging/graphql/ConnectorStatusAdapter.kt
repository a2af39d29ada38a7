/*
 * Maps a JSON object to ChargingLocationMetaData.Node and back. status is decoded into
 * ConnectorStatus through StringKeyAdapter, and connectors is read as a nested object by
 * ConnectionEdgesAdapter; each is wrapped in nullable().
 */
package app.charging.graphql


import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.graphql2.ConnectorStatus
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import app.adapter.StringKeyAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object ConnectorStatusAdapter : Adapter<ChargingLocationMetaData.Node> {

  private val RESPONSE_NAMES = listOf("status", "connectors")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChargingLocationMetaData.Node {
    var status: ConnectorStatus? = null
    var connectors: ChargingLocationMetaData.Connectors? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> status = StringKeyAdapter.nullable().fromJson(reader, customScalarAdapters)
        1 -> connectors = ConnectionEdgesAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Neither field is checked, so an empty object yields a Node whose status and connectors are
    // both null.
    return ChargingLocationMetaData.Node(
      status = status,
      connectors = connectors
    )
  }

  /**
   * Both keys are always written, with JSON null for a null value, so a Node with absent fields
   * comes out with explicit nulls.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChargingLocationMetaData.Node) {
    writer.name("status")
    StringKeyAdapter.nullable().toJson(writer, customScalarAdapters, value.status)
    writer.name("connectors")
    ConnectionEdgesAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.connectors)
  }
}
