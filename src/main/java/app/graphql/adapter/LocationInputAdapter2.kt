/*
 * Writes the ChargingLocationDistanceQuery variables into an object the caller has already opened:
 * locationId as a string and userCoordinates as a nested object.
 */
package app.graphql.adapter

import app.adapter.CoordinatesInputAdapter
import app.graphql3.ChargingLocationDistanceQuery
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

object LocationInputAdapter2 {
    fun write(
        writer: JsonWriter,
        value: ChargingLocationDistanceQuery,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        writer.name("locationId")
        StringAdapter.toJson(writer, customScalarAdapters, value.locationId)
        writer.name("userCoordinates")
        // obj() opens and closes the nested object around the fields that CoordinatesInputAdapter
        // writes. There is no nullable() wrapper, so userCoordinates is always written as an
        // object.
        CoordinatesInputAdapter
            .obj()
            .toJson(writer, customScalarAdapters, value.userCoordinates)
    }
}
