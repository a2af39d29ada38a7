/*
 * Converts VehicleModelsQuery data to and from JSON. It keeps vehicleModels as an optional list of
 * untyped values rather than a generated model.
 */
package app.graphql.adapter



import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import app.graphql3.VehicleModelsQuery
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.Adapter
object VehicleModelsAdapter : Adapter<VehicleModelsQuery.VehicleModelsData> {
    private val RESPONSE_NAMES = listOf("vehicleModels")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VehicleModelsQuery.VehicleModelsData {
        var vehicleModels: List<Any?>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // NullableAnyAdapter reads each element as whatever the JSON holds, such as a map,
                // list, string or number. JSON null items stay null, and a null list stays null.
                0 -> vehicleModels = NullableAnyAdapter.list().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return VehicleModelsQuery.VehicleModelsData(
          vehicleModels = vehicleModels
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VehicleModelsQuery.VehicleModelsData) {
        writer.name("vehicleModels")
        // The list is written back through the same untyped adapter chain, so the elements go out
        // in the shape they were read.
        NullableAnyAdapter.list().nullable().toJson(writer, customScalarAdapters, value.vehicleModels)
    }
}
