package app.graphql.adapter

import app.graphql3.VehicleModelsQuery
import i6.Adapters
import i6.CustomScalarAdapters
import m6.JsonWriter

object VehicleMakeWriter {
    /**
     * Writes only vehicleMake as a non-null string; the caller opens the enclosing object.
     */
    fun writeVehicleMake(writer: JsonWriter, value: VehicleModelsQuery, customScalarAdapters: CustomScalarAdapters, isMappingToServer: Boolean) {
        writer.name("vehicleMake")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.vehicleMake)
    }
}
