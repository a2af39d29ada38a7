package app.charging.graphql

import app.adapter.StringTokenAdapter
import app.graphql2.Speeds
import i6.Adapter
import i6.Adapters
import i6.CustomScalarAdapters
import m6.JsonReader
import m6.JsonWriter

/**
 * Maps a JSON object to ChargerNode. Neither "speed" nor "kilowatts" is required, so a missing
 * field leaves it null.
 */
object PowerRatingAdapter : Adapter<ChargingLocationMetaData.ChargerNode> {

  private val RESPONSE_NAMES = listOf("speed", "kilowatts")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChargingLocationMetaData.ChargerNode {
    var speed: Speeds? = null
    var kilowatts: Int? = null
    while (true) {
      // The branch numbers match positions in RESPONSE_NAMES. Reorder the list and these branches
      // together. Any other result ends the loop.
      when (reader.x2(RESPONSE_NAMES)) {
        0 -> speed = Adapters.b(StringTokenAdapter).fromJson(reader, customScalarAdapters)
        1 -> kilowatts = Adapters.k.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return ChargingLocationMetaData.ChargerNode(
      speed = speed,
      kilowatts = kilowatts
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChargingLocationMetaData.ChargerNode) {
    writer.b1("speed")
    Adapters.b(StringTokenAdapter).toJson(writer, customScalarAdapters, value.speed)
    writer.b1("kilowatts")
    Adapters.k.toJson(writer, customScalarAdapters, value.kilowatts)
  }
}
