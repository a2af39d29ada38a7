/*
 * Converts the vehicle makes query's data, a single optional list of strings under vehicleMakes,
 * between JSON and its model object. The adapter chain StringAdapter.list().nullable() reads a
 * JSON array of strings, and a JSON null for the whole list gives null.
 */
package app.graphql.adapter

import app.graphql3.VehicleMakesQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable


/**
 * The data of VehicleMakesQuery: its root field vehicleMakes.
 */
object VehicleMakesAdapter : Adapter<VehicleMakesQuery.Data> {
    private val RESPONSE_NAMES = listOf("vehicleMakes")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VehicleMakesQuery.Data {
        var vehicleMakes: List<String>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The null handling applies to the list, not its items: each element goes through
                // StringAdapter, which has no nullable wrapper.
                0 -> vehicleMakes = StringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return VehicleMakesQuery.Data(vehicleMakes = vehicleMakes)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VehicleMakesQuery.Data) {
        writer.name("vehicleMakes")
        StringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.vehicleMakes)
    }
}
