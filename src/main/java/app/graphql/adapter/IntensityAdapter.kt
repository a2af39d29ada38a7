/*
 * Converts ChargingLocationQuery.GridState to and from JSON; it holds one required intensity value
 * of type GridIntensity. The value itself is read and written by StationAdapter, which is called
 * directly without a nullable wrapper, so this adapter only handles the intensity key and the
 * presence check.
 */
package app.graphql.adapter


import com.apollographql.apollo.api.missingField
import app.adapter.StationAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.graphql2.GridIntensity
import app.graphql3.ChargingLocationQuery

object IntensityAdapter : Adapter<ChargingLocationQuery.GridState> {
    /**
     * The when branch numbers match the positions of names in this list.
     */
    private val RESPONSE_NAMES = listOf("intensity")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChargingLocationQuery.GridState {
        var intensity: GridIntensity? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // StationAdapter is called on the raw value without a nullable wrapper, so it sees
                // whatever JSON token follows the key.
                0 -> intensity = StationAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // missingField throws, so GridState is never built without an intensity value.
        if (intensity == null) {
            missingField(reader, "intensity")
        }
        return ChargingLocationQuery.GridState(
            intensity = intensity
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChargingLocationQuery.GridState) {
        writer.name("intensity")
        // The key is written first, then StationAdapter writes the value with the same custom
        // scalar adapters that are used for reading.
        StationAdapter.toJson(writer, customScalarAdapters, value.intensity)
    }
}
