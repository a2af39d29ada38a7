/*
 * Writes VehicleModelsQuery's vehicleMake variable as one string name/value pair.
 */
package app.graphql.adapter


import com.apollographql.apollo.api.StringAdapter
import app.graphql3.VehicleModelsQuery
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter

object VehicleMakeWriter {
    /**
     * Opens no object, so the pair joins whatever object the writer currently has open.
     */
    fun writeVehicleMake(writer: JsonWriter, value: VehicleModelsQuery, customScalarAdapters: CustomScalarAdapters, isMappingToServer: Boolean) {
        writer.name("vehicleMake")
        StringAdapter.toJson(writer, customScalarAdapters, value.vehicleMake)
    }
}
