package app.graphql3

import app.graphql2.AvatarOptions
import app.graphql2.ChargingSessionTypeChoice
import app.graphql2.ConnectorStatus
import app.graphql2.LocationAlertType2
import app.graphql2.DebtWarningStatus
import app.graphql2.GeoPointInput
import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.composeJsonRequest
import com.apollographql.apollo.api.json.buildJsonString
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.MapJsonWriter
import com.apollographql.apollo.api.json.jsonReader
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.parseResponse
import com.apollographql.apollo.cache.normalized.ApolloStore
import com.apollographql.apollo.cache.normalized.api.MemoryCacheFactory
import com.apollographql.apollo.exception.NullOrMissingField
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import stubs.backend.BackendStub
import java.math.BigDecimal
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse

/**
 * The rules the GraphQL layer holds, run through the operations' own variable writers and
 * response adapters.
 */
class OperationAdaptersTest {
    private fun variables(operation: Operation<*>): Map<*, *> {
        val writer = MapJsonWriter()
        writer.beginObject()
        operation.serializeVariables(writer, CustomScalarAdapters.Empty, false)
        writer.endObject()
        return writer.root() as Map<*, *>
    }

    private fun <D : Operation.Data> parse(operation: Operation<D>, json: String) =
        operation.parseResponse(Buffer().writeUtf8(json).jsonReader())

    @Test
    fun variablesWriteRequiredInputsAndOnlyPresentOptionalOnes() {
        val vehicles = variables(VehiclesQuery("Kia", "EV6", Optional.present("GT"), Optional.absent()))
        assertEquals(mapOf("vehicleMake" to "Kia", "vehicleModel" to "EV6", "vehicleModelVersion" to "GT"), vehicles)

        val start = variables(StartChargingSessionMutation(Optional.present(GeoPointInput(longitude = 13.4, latitude = 52.5)), 7))
        assertEquals(mapOf("coordinates" to mapOf("longitude" to 13.4, "latitude" to 52.5), "evse" to 7), start)
        assertEquals(mapOf("evse" to 7), variables(StartChargingSessionMutation(Optional.absent(), 7)))
    }

    @Test
    fun answerWithFragmentsIsReadIntoData() {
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

        val unknown = parse(UserProfileQuery(), profile("WRITTEN_OFF", "SOLDABEX")).dataOrThrow().getMe()
        assertEquals(DebtWarningStatus.UNKNOWN__, unknown.getFinancialInfo().getDebtStatus())
    }

    @Test
    fun missingRequiredFieldRaisesApollosError() {
        val response = parse(UserProfileQuery(), profile("RESOLVED", "SOLDABEX", email = null))
        assertNull(response.data)
        assertTrue(response.exception.toString(), response.exception is NullOrMissingField)
    }

    private val store = ApolloStore(MemoryCacheFactory())

    /**
     * Sends the operation's request to the backend stand-in and reads its answer with the operation's own adapters;
     * the data must come back unchanged from the normalized cache (its selections and writers), as the app reads it.
     */
    private fun <D : Operation.Data> ask(stub: BackendStub, operation: Operation<D>, token: String? = null): ApolloResponse<D> {
        val request = HttpRequest.newBuilder(URI(stub.url())).header("Content-Type", "application/json")
            .apply { if (token != null) header("Authorization", "JWT $token") }
            .POST(HttpRequest.BodyPublishers.ofString(buildJsonString { operation.composeJsonRequest(this) })).build()
        val response = parse(operation, HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString()).body())
        response.data?.let { data ->
            store.writeOperationSync(operation, data)
            assertEquals(operation.name(), data, store.readOperation(operation))
        }
        return response
    }

    private fun <T> withDriver(block: (BackendStub, String) -> T): T {
        val stub = BackendStub.start()
        try {
            val token = ask(stub, LoginMutation("driver@example.com", "Password1!")).dataOrThrow().logIn!!.token
            return block(stub, token)
        } finally {
            stub.close()
        }
    }

    @Test
    fun sessionQueriesReadTheStandInsSessionWithItsPriceAndCurrencyFragments() = withDriver { stub, token ->
        val started = ask(stub, StartChargingSessionMutation(Optional.absent(), 1001), token).dataOrThrow()
        val pk = started.startChargingSession!!.session!!.pk

        val active = ask(stub, ActiveChargingSessionsQuery(), token).dataOrThrow()
        val session = active.combinedActiveChargingSessions!!.edges.single().node!!.sessionFragment
        assertEquals(pk, session.pk)
        assertEquals(ChargingSessionTypeChoice.IN_APP_CHARGING, session.sessionType)
        assertEquals("Kings Cross Hub", session.evse.location.name)
        assertEquals(90, session.evse.location.operator!!.iacConfigOptions!!.timeoutSeconds)
        val price = session.connector!!.priceComponents!!.single()!!.priceFragment
        assertEquals(59, price.onConsumptionRate!!.unitAmount)
        assertEquals("GBP", price.onConsumptionRate!!.currencyDetails!!.currencyDetailsFragment.isoCode)
        assertTrue(session.onRenneLioSessionType != null)

        val one = ask(stub, ChargingSessionQuery(pk, ChargingSessionTypeChoice.IN_APP_CHARGING), token).dataOrThrow()
        assertEquals(session.evse, one.combinedChargingSession!!.sessionFragment.evse)
    }

    @Test
    fun paymentQueriesReadTheStandInsPaymentsThroughTheirFragments() = withDriver { stub, token ->
        val all = ask(stub, AllPaymentsQuery(Optional.present(10), Optional.absent()), token).dataOrThrow().allPayments!!
        assertEquals(3, all.totalCount)
        val payments = all.edges.map { it!!.node!!.paymentFragment }
        val receipt = payments.first { it.pk == 3 }
        assertEquals("103", receipt.paymentSource.receiptPaymentTypeFragment!!.location.chargingLocationPk)
        assertEquals("PENDING", receipt.paymentRecord!!.status)
        assertEquals(BigDecimal("5.00"), payments.first { it.pk == 2 }.paymentSource.onCreditPaymentType!!.rewardValue)

        val unsettled = ask(stub, UnsettledPaymentsQuery(), token).dataOrThrow().unsettledPayments!!
        assertEquals(listOf(receipt), unsettled.map { it!!.paymentFragment })

        val payment = ask(stub, PaymentQuery(1), token).dataOrThrow().payment!!
        val detail = payment.paymentSource.onReceiptPaymentType!!
        assertEquals("GBP", detail.receiptCurrency.paymentCurrency.isoCode)
        assertEquals("101", detail.location.chargingLocationPk)

        val methods = ask(stub, AllPaymentMethodsQuery(), token).dataOrThrow().activePaymentMethods!!
        assertEquals(listOf(1, 2), methods.map { it.paymentMethodDetails.pk })
    }

    @Test
    fun locationQueriesReadTheStandInsLocationDetail() = withDriver { stub, token ->
        val detail = ask(stub, ChargingLocationQuery("101"), token).dataOrThrow()
        val location = detail.chargingLocation!!
        assertEquals("Kings Cross Hub", location.name)
        assertEquals("101", location.reportSummaryLocationFragment.chargingLocationPk)
        val evse = location.evses!!.edges.first()!!.node!!
        assertEquals("KX-01", evse.physicalReference)
        val connector = evse.connectors!!.edges.single()!!.node!!
        assertEquals(150, connector.kilowatts)
        assertEquals(59, connector.priceComponents!!.single()!!.priceFragment.onConsumptionRate!!.unitAmount)
        assertEquals(LocationAlertType2.DISCOUNT, location.alerts!!.single()!!.type)

        val tile = ask(stub, VectorTileChargePointQuery("101"), token).dataOrThrow().chargingLocation!!
        assertEquals(location.coordinates, tile.coordinates)

        val live = ask(stub, ChargingLocationLiveDataQuery("101", Optional.absent()), token).dataOrThrow().chargingLocation
        assertEquals(ConnectorStatus.AVAILABLE, live.evses!!.edges.first().node!!.status)
        assertEquals(LocationAlertType2.DISCOUNT, live.alerts!!.single().type)
    }
}
