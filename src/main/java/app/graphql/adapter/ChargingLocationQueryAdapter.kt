/*
 * Converts the ChargingLocationDistanceQuery response data to and from JSON. Its only field,
 * chargingLocation, is handed to DistancedChargingLocationAdapter. nullable() lets a JSON null
 * come through as null, and obj() opens and closes an object around the inner fields.
 */
package app.graphql.adapter

import app.graphql3.ChargingLocationDistanceQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object ChargingLocationQueryAdapter : Adapter<ChargingLocationDistanceQuery.Data> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): ChargingLocationDistanceQuery.Data {
        var chargingLocation: ChargingLocationDistanceQuery.ChargingLocation? = null

        // Reads names until selectName gives anything other than 0. If chargingLocation never
        // appears, it stays null rather than causing a failure.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> chargingLocation = DistancedChargingLocationAdapter
                    .obj()
                    .nullable()
                    .fromJson(reader, customScalarAdapters)

                else -> break
            }
        }

        return ChargingLocationDistanceQuery.Data(chargingLocation = chargingLocation)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ChargingLocationDistanceQuery.Data,
    ) {
        writer.name("chargingLocation")
        DistancedChargingLocationAdapter
            .obj()
            .nullable()
            .toJson(writer, customScalarAdapters, value.chargingLocation)
    }

    /**
     * A name's position in this list is the number matched in fromJson's when, so adding a name
     * needs a matching branch.
     */
    private val RESPONSE_NAMES = listOf("chargingLocation")
}
