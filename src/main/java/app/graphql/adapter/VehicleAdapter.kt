/*
 * Converts one vehicle node of the vehicles query between JSON and Node. fromJson collects eight
 * fields into nullable locals. It then checks the five required ones (id, batteryCapacityFull,
 * octoEvDbId, vehicleMake and vehicleModel) and throws through missingField for the first one
 * absent. availabilityDateFrom, availabilityDateTo and vehicleModelVersion may stay null.
 * writeValue writes all eight keys in the order of responseNames, with JSON null for the nullable
 * ones.
 */
package app.graphql.adapter

import app.graphql3.VehiclesQuery.Node
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.DoubleAdapter
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object VehicleAdapter : Adapter<Node> {
    /**
     * The order here fixes the index that selectName returns, so each entry must keep the same
     * position as its branch in fromJson.
     */
    private val responseNames = listOf(
        "id", "availabilityDateFrom", "availabilityDateTo", "batteryCapacityFull", "octoEvDbId", "vehicleMake", "vehicleModelVersion", "vehicleModel"
    )

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Node
    ) = writeValue(writer, customScalarAdapters, value)

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Node {
        // Each local starts as null, so a key missing from the JSON can be told apart afterwards
        // from one that was read.
        var id: String? = null
        var availabilityDateFrom: String? = null
        var availabilityDateTo: String? = null
        var batteryCapacityFull: Double? = null
        var octoEvDbId: Int? = null
        var vehicleMake: String? = null
        var vehicleModelVersion: String? = null
        var vehicleModel: String? = null

        while (true) {
            when (reader.selectName(responseNames)) {
                // Required fields use the non-nullable adapters and optional ones use the Nullable
                // variants. Keys not listed in responseNames never reach these branches.
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> availabilityDateFrom = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> availabilityDateTo = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> batteryCapacityFull = DoubleAdapter.fromJson(reader, customScalarAdapters)
                4 -> octoEvDbId = IntAdapter.fromJson(reader, customScalarAdapters)
                5 -> vehicleMake = StringAdapter.fromJson(reader, customScalarAdapters)
                6 -> vehicleModelVersion = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                7 -> vehicleModel = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Each required value is copied into a val and checked. missingField returns Nothing, so
        // after the check the compiler treats the val as non-null, which the Node constructor
        // needs. The checks run in this order, so when both id and vehicleMake are missing the
        // error names id.
        val pId = id
        if (pId == null) {
            missingField(reader, "id")
        }
        val pBatteryCapacityFull = batteryCapacityFull
        if (pBatteryCapacityFull == null) {
            missingField(reader, "batteryCapacityFull")
        }
        val pOctoEvDbId = octoEvDbId
        if (pOctoEvDbId == null) {
            missingField(reader, "octoEvDbId")
        }
        val pVehicleMake = vehicleMake
        if (pVehicleMake == null) {
            missingField(reader, "vehicleMake")
        }
        val pVehicleModel = vehicleModel
        if (pVehicleModel == null) {
            missingField(reader, "vehicleModel")
        }
        // The three optional fields are passed on as read, so a missing availabilityDateFrom
        // becomes null here.
        return Node(
            id = pId,
            availabilityDateFrom = availabilityDateFrom,
            availabilityDateTo = availabilityDateTo,
            batteryCapacityFull = pBatteryCapacityFull,
            octoEvDbId = pOctoEvDbId,
            vehicleMake = pVehicleMake,
            vehicleModelVersion = vehicleModelVersion,
            vehicleModel = pVehicleModel,
        )
    }

    /**
     * Every key is written even when its value is null, so fromJson on this output finds all eight
     * keys present.
     */
    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Node) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("availabilityDateFrom")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.availabilityDateFrom)
        writer.name("availabilityDateTo")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.availabilityDateTo)
        writer.name("batteryCapacityFull")
        DoubleAdapter.toJson(writer, customScalarAdapters, value.batteryCapacityFull)
        writer.name("octoEvDbId")
        IntAdapter.toJson(writer, customScalarAdapters, value.octoEvDbId)
        writer.name("vehicleMake")
        StringAdapter.toJson(writer, customScalarAdapters, value.vehicleMake)
        writer.name("vehicleModelVersion")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.vehicleModelVersion)
        writer.name("vehicleModel")
        StringAdapter.toJson(writer, customScalarAdapters, value.vehicleModel)
    }
}
