/*
 * Reads and writes the top-level data of the vehicle registration lookup query, whose only field,
 * extendedVehicleLookup, is nullable. An absent key leaves the field null instead of failing,
 * because the result is built straight from the slot with no missingField check.
 */
package app.graphql.adapter


import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.graphql3.VehicleRegistrationLookupQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object ExtendedVehicleLookupDataAdapter : Adapter<VehicleRegistrationLookupQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VehicleRegistrationLookupQuery.Data {
        var _extendedVehicleLookup: VehicleRegistrationLookupQuery.ExtendedVehicleLookup? = null
        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> _extendedVehicleLookup = VehicleInfoAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return VehicleRegistrationLookupQuery.Data(
            extendedVehicleLookup = _extendedVehicleLookup
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VehicleRegistrationLookupQuery.Data) {
        writer.name("extendedVehicleLookup")
        // A null lookup is written as an explicit JSON null, so the key always appears in the
        // output.
        VehicleInfoAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.extendedVehicleLookup)
    }

    private val RESPONSE_KEYS = listOf("extendedVehicleLookup")
}
