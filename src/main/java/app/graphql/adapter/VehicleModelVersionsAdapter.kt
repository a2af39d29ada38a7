/*
 * Reads and writes the vehicle model versions query's data, whose only root field,
 * vehicleModelVersions, is an optional array of strings. The same wrapped adapter is used in both
 * directions, so what toJson writes has the layout that fromJson reads.
 */
package app.graphql.adapter

import app.graphql3.VehicleModelVersionsQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable


/**
 * The data of VehicleModelVersionsQuery: its root field vehicleModelVersions.
 */
object VehicleModelVersionsAdapter : Adapter<VehicleModelVersionsQuery.Data> {
    private val RESPONSE_NAMES = listOf("vehicleModelVersions")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VehicleModelVersionsQuery.Data {
        var vehicleModelVersions: List<String>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // For ["A4", "A6"] this yields a two-element list, while a JSON null yields null
                // and the loop goes on to look for further keys.
                0 -> vehicleModelVersions = StringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A response without the key still builds Data, with the list set to null.
        return VehicleModelVersionsQuery.Data(vehicleModelVersions = vehicleModelVersions)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VehicleModelVersionsQuery.Data) {
        writer.name("vehicleModelVersions")
        StringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.vehicleModelVersions)
    }
}
