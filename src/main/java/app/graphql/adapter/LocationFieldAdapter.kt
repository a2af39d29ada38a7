/*
 * Converts one LocationStatusUpdates payload of the location status subscription to and from JSON
 * through a single optional location string. LocationStatusUpdatesAdapter reaches it through
 * obj().nullable(), which supplies the object braces around the keys written here.
 */
package app.graphql.adapter


import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.graphql3.LocationStatusUpdatesSubscription.*

object LocationFieldAdapter : Adapter<LocationStatusUpdates> {
    private val fieldNames = listOf("location")

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): LocationStatusUpdates {
        var location: String? = null
        // Loops while selectName matches location. A missing key leaves location null rather than
        // failing.
        while (reader.selectName(fieldNames) == 0) {
            location = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        }
        return LocationStatusUpdates(location = location)
    }

    override fun toJson(writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: LocationStatusUpdates,
    ) = write(writer, customScalarAdapters, value)

    // Always emits the location key, writing JSON null when value.location is null.
    fun write(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: LocationStatusUpdates,
    ) {
        writer.name("location")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.location)
    }
}
