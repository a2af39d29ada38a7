package app.charging.graphql

import app.graphql2.ConnectorStatus
import i6.Adapter
import i6.Adapters
import i6.CustomScalarAdapters
import app.adapter.StringKeyAdapter
import m6.JsonReader
import m6.JsonWriter

object ConnectorStatusAdapter : Adapter<ChargingLocationMetaData.Node> {

  /**
   * Branch numbers in fromJson are positions in this list. Reorder both together or the fields
   * swap.
   */
  private val RESPONSE_NAMES = listOf("status", "connectors")

  /**
   * Neither field is required. An object lacking "status" or "connectors" still yields a Node,
   * with null in that field.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChargingLocationMetaData.Node {
    var status: ConnectorStatus? = null
    var connectors: ChargingLocationMetaData.Connectors? = null
    while (true) {
      when (reader.x2(RESPONSE_NAMES)) {
        0 -> status = Adapters.b(StringKeyAdapter).fromJson(reader, customScalarAdapters)
        1 -> connectors = Adapters.b(Adapters.d(ConnectionEdgesAdapter)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return ChargingLocationMetaData.Node(
      status = status,
      connectors = connectors
    )
  }

  /**
   * Fields go out in RESPONSE_NAMES order, using the same adapters fromJson reads with.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChargingLocationMetaData.Node) {
    writer.b1("status")
    Adapters.b(StringKeyAdapter).toJson(writer, customScalarAdapters, value.status)
    writer.b1("connectors")
    Adapters.b(Adapters.d(ConnectionEdgesAdapter)).toJson(writer, customScalarAdapters, value.connectors)
  }
}
