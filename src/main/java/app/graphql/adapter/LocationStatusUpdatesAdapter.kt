/*
 * Converts the top-level Data of the location status subscription to and from JSON. Its one key,
 * locationStatusUpdates, is a nullable nested object handed to LocationFieldAdapter through obj().
 * Data therefore flows from Data to LocationStatusUpdates to the location string in both
 * directions, and toJson simply calls write.
 */
package app.graphql.adapter



import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.graphql3.LocationStatusUpdatesSubscription.*

object LocationStatusUpdatesAdapter : Adapter<Data> {
    private val fieldNames = listOf("locationStatusUpdates")

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): Data {
        // Null when the key is missing or its value is JSON null; a later duplicate key overwrites
        // an earlier one.
        var locationStatusUpdates: LocationStatusUpdates? = null
        while (reader.selectName(fieldNames) == 0) {
            locationStatusUpdates = LocationFieldAdapter.obj().nullable()
                .fromJson(reader, customScalarAdapters)
        }
        return Data(locationStatusUpdates = locationStatusUpdates)
    }

    override fun toJson(writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Data,
    ) {
        write(writer, customScalarAdapters, value)
    }

    fun write(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Data,
    ) {
        writer.name("locationStatusUpdates")
        LocationFieldAdapter.obj().nullable()
            .toJson(writer, customScalarAdapters, value.locationStatusUpdates)
    }
}
