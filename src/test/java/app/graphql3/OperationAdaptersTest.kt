/*
 * Checks generated Apollo operations without a network. variables writes an operation's variables
 * into a plain map through MapJsonWriter, and parse feeds a JSON string through the operation's
 * response adapter. The tests cover optional inputs, fragments read from nested objects, null list
 * entries, enum fallback and a missing required field. profile builds one user response whose debt
 * status, avatar and email vary per test.
 */
package app.graphql3

import app.graphql2.AvatarOptions
import app.graphql2.DebtWarningStatus
import app.graphql2.GeoPointInput
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.MapJsonWriter
import com.apollographql.apollo.api.json.jsonReader
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.parseResponse
import com.apollographql.apollo.exception.NullOrMissingField
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The rules the GraphQL layer holds, run through the operations' own variable writers and
 * response adapters.
 */
class OperationAdaptersTest {
    /**
     * serializeVariables writes only the fields, so the enclosing object is opened and closed here
     * before root() returns the finished map.
     */
    private fun variables(operation: Operation<*>): Map<*, *> {
        val writer = MapJsonWriter()
        writer.beginObject()
        operation.serializeVariables(writer, CustomScalarAdapters.Empty, false)
        writer.endObject()
        return writer.root() as Map<*, *>
    }

    /**
     * parseResponse returns a response instead of throwing on bad data, so tests either call
     * dataOrThrow or inspect data and exception themselves.
     */
    private fun <D : Operation.Data> parse(operation: Operation<D>, json: String) =
        operation.parseResponse(Buffer().writeUtf8(json).jsonReader())

    @Test
    fun variablesWriteRequiredInputsAndOnlyPresentOptionalOnes() {
        // present("GT") writes the third variable, while absent() leaves the fourth out of the map
        // entirely; the required make and model are always written.
        val vehicles = variables(VehiclesQuery("Kia", "EV6", Optional.present("GT"), Optional.absent()))
        assertEquals(mapOf("vehicleMake" to "Kia", "vehicleModel" to "EV6", "vehicleModelVersion" to "GT"), vehicles)

        val start = variables(StartChargingSessionMutation(Optional.present(GeoPointInput(longitude = 13.4, latitude = 52.5)), 7))
        assertEquals(mapOf("coordinates" to mapOf("longitude" to 13.4, "latitude" to 52.5), "evse" to 7), start)
        // With absent coordinates, only the required evse remains in the written variables.
        assertEquals(mapOf("evse" to 7), variables(StartChargingSessionMutation(Optional.absent(), 7)))
    }

    @Test
    fun answerWithFragmentsIsReadIntoData() {
        // Nested objects carry __typename, and their fields are read back through the fragment
        // accessors such as vehicleTypeFragment.
        val data = parse(UserVehiclesQuery(), """
            {"data": {"userVehicles": {"edges": [{"node": {"name": "Car", "regNumber": "AB12", "pk": 3, "id": "VT:3",
              "vehicle": {"__typename": "VehicleType", "availabilityDateFrom": null, "availabilityDateTo": null,
                "vehicleMake": "Kia", "vehicleModelVersion": null, "vehicleModel": "EV6", "octoEvDbId": 11, "rangeReal": 400,
                "rangeRealMiles": 250, "batteryCapacityFull": 77.4, "batteryCapacityUseable": 74.0, "chargePlug": "Type 2",
                "fastchargePlug": "CCS", "chargeStandardPower": 11.0, "fastchargePowerMax": 230, "pk": 9, "isHybrid": false}}}]},
              "connectorStandardGroups": {"edges": [{"node": {"__typename": "ConnectorStandardGroupType", "pk": 2, "id": "CSG:2", "name": "CCS"}}]}}}
        """.trimIndent()).dataOrThrow()

        val vehicle = data.userVehicles!!.edges.single().node!!.vehicle
        assertEquals("VehicleType", vehicle.__typename)
        assertEquals("EV6", vehicle.vehicleTypeFragment.vehicleModel)
        assertEquals(230, vehicle.vehicleTypeFragment.fastchargePowerMax)
        val group = data.connectorStandardGroups!!.edges.single().node!!
        assertEquals(2, group.pk)
        assertEquals("CCS", group.connectorStandardGroupsFragment.name)
    }

    @Test
    fun aNullEdgeInADiscountsOperatorListIsKept() {
        val data = parse(DiscountsQuery(true, Optional.absent()), """
            {"data": {"discounts": [{"__typename": "CountryDiscountType", "pk": 1, "rate": 0.2, "validFrom": null, "validTo": null,
              "country": {"alpha2": "GB"}, "displayOperators": {"edges": [null, {"node": {"name": "Volt", "pk": 4, "__typename": "DisplayOperatorType"}}]}}]}}
        """.trimIndent()).dataOrThrow()

        val edges = data.discounts!!.single().onCountryDiscountType!!.displayOperators!!.edges
        // The null edge stays in the list as null, so the mapping yields null and then "Volt"
        // without dropping the entry.
        assertEquals(listOf(null, "Volt"), edges.map { it?.node?.name })
    }

    /**
     * A null email omits the key instead of writing null, so the required field is missing from
     * the response.
     */
    private fun profile(debtStatus: String, avatar: String, email: String? = "a@b.c") = """
        {"data": {"me": {"id": "U:1", ${if (email != null) "\"email\": \"$email\"," else ""} "firstName": "Ann", "lastName": "Lee",
          "preferredName": "Ann", "countryCode": "GB", "canSetPassword": true, "hasElectricJuiceCard": false, "hasEvs": true,
          "hasValidPaymentInstruction": true, "hasSetPassword": true, "financialInfo": {"debtStatus": "$debtStatus"},
          "isFleetDriver": false, "customisationOptions": {"avatar": "$avatar"}}, "intercomIdentityCode": null}}
    """.trimIndent()

    @Test
    fun enumsReadKnownValuesAndUnknownOnesAsTheirUnknownCase() {
        val known = parse(UserProfileQuery(), profile("ESCALATED", "SOLDABEX")).dataOrThrow().getMe()
        assertEquals(DebtWarningStatus.ESCALATED, known.getFinancialInfo().getDebtStatus())
        assertEquals(AvatarOptions.SOLDABEX, known.getCustomisationOptions()!!.getAvatar())

        // WRITTEN_OFF is not a known value and is read as UNKNOWN__ instead of failing the parse.
        val unknown = parse(UserProfileQuery(), profile("WRITTEN_OFF", "SOLDABEX")).dataOrThrow().getMe()
        assertEquals(DebtWarningStatus.UNKNOWN__, unknown.getFinancialInfo().getDebtStatus())
    }

    @Test
    fun missingRequiredFieldRaisesApollosError() {
        // The missing email leaves data null and sets NullOrMissingField as the exception; the
        // exception text becomes the assertion message if the check fails.
        val response = parse(UserProfileQuery(), profile("RESOLVED", "SOLDABEX", email = null))
        assertNull(response.data)
        assertTrue(response.exception.toString(), response.exception is NullOrMissingField)
    }
}
