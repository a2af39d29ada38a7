/*
 * Parses and writes ChargingLocationMetaData.Node1, turning the speed string into Speeds through
 * StringTokenAdapter and reading kilowatts as an integer that may be JSON null.
 */
package app.charging.graphql


import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.nullable
import app.adapter.StringTokenAdapter
import app.graphql2.Speeds
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

/**
 * Maps a JSON object to Node1. Neither "speed" nor "kilowatts" is required, so a missing
 * field leaves it null.
 */
object PowerRatingAdapter : Adapter<ChargingLocationMetaData.Node1> {

  /**
   * Order must match the when branches: speed is 0 and kilowatts is 1.
   */
  private val RESPONSE_NAMES = listOf("speed", "kilowatts")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChargingLocationMetaData.Node1 {
    var speed: Speeds? = null
    var kilowatts: Int? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // nullable() returns null for a JSON null before StringTokenAdapter sees the value, so
        // that adapter only handles non-null input.
        0 -> speed = StringTokenAdapter.nullable().fromJson(reader, customScalarAdapters)
        1 -> kilowatts = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return ChargingLocationMetaData.Node1(
      speed = speed,
      kilowatts = kilowatts
    )
  }

  /**
   * Emits both keys on every call, writing JSON null for a null speed or kilowatts.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChargingLocationMetaData.Node1) {
    writer.name("speed")
    StringTokenAdapter.nullable().toJson(writer, customScalarAdapters, value.speed)
    writer.name("kilowatts")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.kilowatts)
  }
}
