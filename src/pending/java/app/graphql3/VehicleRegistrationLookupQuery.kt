package app.graphql3

import app.charging.graphql.VehicleType
import app.graphql.ExtendedVehicleLookupQuery
import app.graphql.adapter.ExtendedVehicleLookupDataAdapter
import app.graphql.adapter.VehicleLookupInputAdapter
import app.graphql2.QueryFieldArguments

/**
 * regNumber feeds the required String! variable; useHeuristics feeds the nullable Boolean
 * variable.
 */
data class VehicleRegistrationLookupQuery(val regNumber: String, val useHeuristics: i6.W_2<Boolean>) :
    i6.Y_2<VehicleRegistrationLookupQuery.Data> {
    data class Data(val extendedVehicleLookup: ExtendedVehicleLookup?): i6.Y_2.a_2

    /**
     * These fields mirror the selection set in document(); keep both in step.
     */
    data class ExtendedVehicleLookup(
        val isElectric: Boolean?,
        val model: String?,
        val make: String?,
        val confidence: String?,
        val options: List<Option>?,
        )

    data class Option (val __typename: String, val vehicleTypeFragment: VehicleType)


    /**
     * Must equal the operation name in document().
     */
    override fun f(): String = "VehicleRegistrationLookup"

    override fun c(): String = document()

    override fun e(): i6.q_2 = i6.q_2.a_2("data", QueryFieldArguments.queryType)
        .d(ExtendedVehicleLookupQuery.instance.selections)
        .b()

    override fun b(): String {
        return "1e4eb02f0b0a55c5c6475f4008b939cd45f763bb512c9e88fe278560c25f5859"
    }

    override fun a(): i6.a_2<Data> = i6.b_2.d(ExtendedVehicleLookupDataAdapter, false)

    override fun d(
        writer: m6.g_2,
        customScalarAdapters: i6.z_2,
        withDefaults: Boolean,
    ) {
        VehicleLookupInputAdapter.write(writer, this, customScalarAdapters, withDefaults)
    }


    companion object {
        /**
         * ${'$'} puts a literal dollar sign in the string, so $regNumber stays a GraphQL variable
         * instead of becoming a Kotlin string template.
         */
        fun document(): String =
            """query VehicleRegistrationLookup(${'$'}regNumber: String!, ${'$'}useHeuristics: Boolean) { extendedVehicleLookup(regNumber: ${'$'}regNumber, useHeuristics: ${'$'}useHeuristics) { isElectric model make confidence options { __typename ...vehicleTypeFragment } } }  fragment vehicleTypeFragment on VehicleType { availabilityDateFrom availabilityDateTo vehicleMake vehicleModelVersion vehicleModel octoEvDbId rangeReal rangeRealMiles batteryCapacityFull batteryCapacityUseable chargePlug fastchargePlug chargeStandardPower fastchargePowerMax pk isHybrid }"""
    }
}
