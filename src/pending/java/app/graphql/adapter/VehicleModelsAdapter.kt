package app.graphql.adapter

import app.graphql3.VehicleModelsQuery
import i6.Adapters
import i6.CustomScalarAdapters
import m6.JsonReader
import m6.JsonWriter
import i6.Adapter

object VehicleModelsAdapter : Adapter<VehicleModelsQuery.VehicleModelsData> {
    private val RESPONSE_NAMES = listOf("vehicleModels")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VehicleModelsQuery.VehicleModelsData {
        var vehicleModels: List<String?>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Both the list and its items may be null, so ["A", null] keeps two entries and an
                // absent field gives a null list.
                0 -> vehicleModels = Adapters.nullable(Adapters.list(Adapters.NullableStringAdapter)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return VehicleModelsQuery.VehicleModelsData(
          vehicleModels = vehicleModels
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VehicleModelsQuery.VehicleModelsData) {
        writer.name("vehicleModels")
        Adapters.nullable(Adapters.list(Adapters.NullableStringAdapter)).toJson(writer, customScalarAdapters, value.vehicleModels)
    }
}
