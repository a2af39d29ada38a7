package app.graphql.adapter

import app.graphql3.VehicleRegistrationLookupQuery
import i6.Adapter
import i6.Adapters
import i6.CustomScalarAdapters
import m6.JsonReader
import m6.JsonWriter

/**
 * extendedVehicleLookup is nullable and is never checked for presence. A response without the key
 * yields data with a null lookup.
 */
object ExtendedVehicleLookupDataAdapter : Adapter<VehicleRegistrationLookupQuery.VehicleLookupData> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VehicleRegistrationLookupQuery.VehicleLookupData {
        var _extendedVehicleLookup: VehicleRegistrationLookupQuery.ExtendedVehicleLookup? = null
        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                // An explicit null and a missing key both end up as null here.
                0 -> _extendedVehicleLookup = Adapters.nullable(Adapters.obj(VehicleInfoAdapter, false)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return VehicleRegistrationLookupQuery.VehicleLookupData(
            extendedVehicleLookup = _extendedVehicleLookup
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VehicleRegistrationLookupQuery.VehicleLookupData) {
        writer.name("extendedVehicleLookup")
        Adapters.nullable(Adapters.obj(VehicleInfoAdapter, false)).toJson(writer, customScalarAdapters, value.extendedVehicleLookup)
    }

    private val RESPONSE_KEYS = listOf("extendedVehicleLookup")
}
