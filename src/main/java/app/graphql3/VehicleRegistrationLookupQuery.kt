/*
 * Sends the GraphQL query that looks up a vehicle by registration number. The reply says whether
 * the vehicle is electric and gives its make, model, a confidence value and a list of candidate
 * vehicle types. Apollo builds the request from name, document and id, writes the two variables
 * through VehicleLookupInputAdapter, and reads the reply into Data with
 * ExtendedVehicleLookupDataAdapter.
 */
package app.graphql3


import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.charging.graphql.VehicleType
import app.graphql.ExtendedVehicleLookupQuery
import app.graphql.adapter.ExtendedVehicleLookupDataAdapter
import app.graphql.adapter.VehicleLookupInputAdapter
import app.graphql2.QueryFieldArguments

/**
 * The document requires regNumber as String!, while useHeuristics is Optional and may be left
 * Absent.
 */
data class VehicleRegistrationLookupQuery(val regNumber: String, val useHeuristics: Optional<Boolean>) :
    Query<VehicleRegistrationLookupQuery.Data> {
    data class Data(val extendedVehicleLookup: ExtendedVehicleLookup?): Query.Data

    /**
     * Every field is nullable, so a value missing from the response stays null instead of failing
     * the parse.
     */
    data class ExtendedVehicleLookup(
        val isElectric: Boolean?,
        val model: String?,
        val make: String?,
        val confidence: String?,
        val options: List<Option>?,
        )

    /**
     * Each option pairs its __typename with the fields selected by vehicleTypeFragment.
     */
    data class Option (val __typename: String, val vehicleTypeFragment: VehicleType)


    override fun name(): String = "VehicleRegistrationLookup"

    override fun document(): String = Companion.document()

    /**
     * The selections come from ExtendedVehicleLookupQuery.instance and must match document().
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", QueryFieldArguments.queryType)
        .selections(ExtendedVehicleLookupQuery.instance.selections)
        .build()

    /**
     * Operation id for persisted queries; regenerate it whenever the document text changes.
     */
    override fun id(): String {
        return "1e4eb02f0b0a55c5c6475f4008b939cd45f763bb512c9e88fe278560c25f5859"
    }

    override fun adapter(): Adapter<Data> = ExtendedVehicleLookupDataAdapter.obj()

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaults: Boolean,
    ) {
        VehicleLookupInputAdapter.write(writer, this, customScalarAdapters, withDefaults)
    }


    companion object {
        /**
         * As in other queries, ${'$'} inserts a literal dollar sign into the raw string.
         */
        fun document(): String =
            """query VehicleRegistrationLookup(${'$'}regNumber: String!, ${'$'}useHeuristics: Boolean) { extendedVehicleLookup(regNumber: ${'$'}regNumber, useHeuristics: ${'$'}useHeuristics) { isElectric model make confidence options { __typename ...vehicleTypeFragment } } }  fragment vehicleTypeFragment on VehicleType { availabilityDateFrom availabilityDateTo vehicleMake vehicleModelVersion vehicleModel octoEvDbId rangeReal rangeRealMiles batteryCapacityFull batteryCapacityUseable chargePlug fastchargePlug chargeStandardPower fastchargePowerMax pk isHybrid }"""
    }
}
