/*
 * Converts GraphQL objects with latitude and longitude fields to and from Coordinates for Apollo,
 * and maps Coordinates to the navigation LatLng type.
 */
package app.data.latlng

import navigation.LatLng
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

val latLngAdapter = object : Adapter<Coordinates> {
    private val latitudeName = "latitude"
    private val longitudeName = "longitude"
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Coordinates {
        var latitude: Double? = null
        var longitude: Double? = null
        reader.beginObject()
        // Fields are matched by name, so the order of latitude and longitude in the input does not
        // matter.
        while (reader.hasNext()) {
            when (reader.nextName()) {
                latitudeName -> latitude = reader.nextDouble()
                longitudeName -> longitude = reader.nextDouble()
            }
        }
        reader.endObject()
        // If either field is absent, its variable stays null and the !! throws, so both keys are
        // required.
        return Coordinates(longitude!!, latitude!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Coordinates) {
        writer.beginObject()
        // Writes the same two field names that fromJson reads, so a written value parses back to
        // equal coordinates.
        writer.name(latitudeName).value(value.latitude)
        writer.name(longitudeName).value(value.longitude)
        writer.endObject()
    }
}

fun Coordinates.toLatLngModel(): LatLng {
    return LatLng(latitude, longitude)
}
