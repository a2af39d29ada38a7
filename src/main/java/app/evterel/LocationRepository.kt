/*
 * Loads a charging location through an Apollo GraphQL query and turns the generated query data
 * into a ChargingLocationInfo for the UI. refreshLocation runs the query network-only and ignores
 * the response. observeLocation streams a cache-then-network result, and observeLocationSummary
 * watches the query so that cache changes emit again. Both observers go through mapLocationFrom,
 * which builds charge points from EVSE edges, builds priced sockets from connector edges and
 * groups charge points by device groupings. Most unrecognised or missing values are logged and
 * then dropped or given defaults, but a missing location or operator rejects the whole mapping.
 */
package app.evterel

import app.analytics2.StringFormatter
import app.charging.graphql.ReportSummaryEvseFragment
import app.charging.graphql.ReportSummaryLocationFragment
import app.charging2.LocationNameResolver
import app.charging6.Amenity
import app.charging6.AuthMethod
import app.charging6.ChargePoint
import app.charging6.ChargePointGroup
import app.charging6.ChargePointStatus
import app.charging6.ChargerSpeed
import app.charging6.ChargingLocationInfo
import app.charging6.CommunityIssueReport
import app.charging6.IacConfigOptions
import app.charging6.LocationAlert
import app.charging6.NoticeType
import app.charging6.PriceItem
import app.charging6.ReportCategory
import app.charging6.Socket
import app.charging6.TariffType
import app.charging6.isFree
import app.chargepoint.FormatSocketPricesUseCase
import app.common.extensions.anyMatch
import app.data.latlng.toLatLngModel
import app.favourites.ChargePointGroupMapper
import app.graphql2.GridIntensity
import app.graphql2.LocationAlertType2
import app.graphql2.LocationAlertTypeDetail
import app.graphql2.Facility
import app.graphql2.Speeds
import app.graphql3.ChargingLocationQuery
import reportissue.ReportCategory as IssueCategory
import app.session2.WebSocketRefresher
import app.strings.TranslationKey
import app.util.DispatcherProvider
import pricing.PriceComponentMapper
import co.touchlab.kermit.Logger
import com.apollographql.apollo.cache.normalized.FetchPolicy
import com.apollographql.apollo.cache.normalized.fetchPolicy
import com.apollographql.apollo.cache.normalized.watch
import result.Result
import result.transformFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Takes the Apollo client holder, price mappers and formatters, the group sorter, dispatchers,
 * string formatting and a location-name lookup, and keeps no state of its own between calls.
 */
class LocationRepository(
    private val juicyApolloClient: WebSocketRefresher,
    private val priceComponentsMapper: PriceComponentMapper,
    private val formatSocketPricesUseCase: FormatSocketPricesUseCase,
    private val sortedChargePointGroupsUseCase: ChargePointGroupMapper,
    private val dispatcherProvider: DispatcherProvider,
    private val electroResources: StringFormatter,
    private val getSelvoVioImageURLUseCase: LocationNameResolver
) {

    /**
     * Runs the query NetworkOnly on the IO dispatcher and discards the response. Its effect comes
     * only from what the Apollo client does with the response, such as writing it to a normalized
     * cache that other queries for the same id read.
     */
    suspend fun refreshLocation(evseId: String) {
        val query = ChargingLocationQuery(evseId)
        withContext(Dispatchers.IO) {
            juicyApolloClient.apolloClient.query(query).fetchPolicy(FetchPolicy.NetworkOnly).execute()
        }
    }


    /**
     * With CacheAndNetwork the flow can emit a cached response before the network one. If a
     * response has no data, or mapLocationFrom returns null, the `!!` throws inside the lambda
     * passed to transformFlow.
     */
    fun observeLocation(id: String): Flow<Result<ChargingLocationInfo>> {
        val query = ChargingLocationQuery(id)

        return juicyApolloClient.apolloClient.query(query).fetchPolicy(FetchPolicy.CacheAndNetwork).toFlow()
            .transformFlow { mapLocationFrom(it.data!!, id)!! }
            .flowOn(dispatcherProvider.io)
    }

    /**
     * watch() emits again when the cached data for this query changes. mapNotNull skips responses
     * without data and locations that mapLocationFrom rejects, so collectors receive only complete
     * mappings and no error values. There is no flowOn, so mapping runs in the collector's
     * context.
     */
    fun observeLocationSummary(id: String): Flow<ChargingLocationInfo> {
        val query = ChargingLocationQuery(id)

        return juicyApolloClient.apolloClient.query(query).fetchPolicy(FetchPolicy.CacheAndNetwork).watch()
            .mapNotNull { response ->
                response.data?.let { data -> mapLocationFrom(data, id) }
            }
    }

    private fun mapLocationFrom(
        data: ChargingLocationQuery.Data,
        evseId: String
    ): ChargingLocationInfo? {
        val chargingLocation = data.chargingLocation ?: return null
        val operator = chargingLocation.operator
        val locationPhotos = data.locationPhotos

        // Commas are trimmed only from the ends of the address, and null parts are dropped before
        // joining. Example: ",12 High St," and "AB1 2CD" give "12 High St, AB1 2CD". If both parts
        // are null the result is an empty string.
        val locationAddress = listOfNotNull(
            chargingLocation.address?.let { it.trim(',') },
            chargingLocation.postalCode
        ).joinToString(", ")

        // This check comes after the address is built, but a null operator still rejects the whole
        // location with a warning.
        if (operator == null) {
            Logger.w { "Location $evseId has missing operator!" }
            return null
        }
        // A null isEjnLocation or hasPartneredLocations counts as false, so only an explicit true
        // sets the flag. The flag is passed down to every socket.
        val isShellEnergyChargePoint = (chargingLocation.isEjnLocation == true || operator.hasPartneredLocations == true)
        // The charge points are mapped once and reused for the flat list, the grouping and the
        // plunge-pricing check, so all three see the same objects.
        val chargePointsFromEvses = mapConnectors(chargingLocation.evses, evseId, isShellEnergyChargePoint)
        val chargePointGroups = applyGroupFilters(chargingLocation.deviceGroupings, chargePointsFromEvses)

        // isGridGreen is false when gridState or its intensity is null. alerts, photos, favourite
        // and opening hours each fall back to an empty list, false, or the 24/7 label.
        return ChargingLocationInfo(
            accessTypes = mapCapabilities(chargingLocation.capabilities, evseId),
            address = locationAddress,
            chargePoints = chargePointsFromEvses,
            groupedChargePoints = chargePointGroups,
            ejnLocation = isShellEnergyChargePoint,
            hasActivePlungePriceEvent = hasPricingType(chargePointsFromEvses, TariffType.PLUNGE_PRICING),
            facilities = mapFacilities(chargingLocation.facilities),
            locationAlerts = chargingLocation.alerts?.let { alert -> mapTariffs(alert) } ?: emptyList(),
            isGreenEnergy = chargingLocation.isGreenEnergy == true,
            isFavourite = chargingLocation.isFavourite ?: false,
            isGridGreen = (chargingLocation.gridState?.intensity in listOf(GridIntensity.LOW, GridIntensity.VERY_LOW)),
            iacConfigOptions = operator.mapOperatorSettings(),
            latLng = chargingLocation.coordinates.toLatLngModel(),
            locationId = chargingLocation.chargingLocationPk,
            operator = operator.mapOperatorDetails(),
            openingTimes = resolveLabel(chargingLocation.openingHours),
            photos = locationPhotos?.let { mapFeatureList(locationPhotos) } ?: emptyList(),
            issueReport =  mapReportIssue(chargingLocation.reportSummaryLocationFragment),
            promos = buildCoffeeFeature(evseId)
        )
    }


    /**
     * A category name that is not known maps to null. A null category
     * drops the whole report, whereas mapReportIssue keeps the report with a null category.
     */
    private fun mapAlertIssue(communityIssue: ReportSummaryEvseFragment): CommunityIssueReport? {
        // A missing summary drops the report, just as an unknown category does.
        val reportSummary = communityIssue.reportSummary ?: return null
        val timestamp = reportSummary.reportedAt
        val id = reportSummary.id
        val category =
            reportSummary.category?.let { IssueCategory.fromNameOrNull(it) } ?: return null

        return CommunityIssueReport(
            id = id,
            reportedAt = timestamp,
            category = category
        )
    }

    /**
     * Only a missing summary drops the report. An unknown category name is logged and kept as
     * null, and a null category stays null without a log.
     */
    private fun mapReportIssue(communityIssue: ReportSummaryLocationFragment): CommunityIssueReport? {
        val reportSummary = communityIssue.reportSummary ?: return null

        val timestamp = reportSummary.reportedAt
        val id = reportSummary.id
        val category = reportSummary.category?.let {
            IssueCategory.fromNameOrNull(it) ?: run {
                Logger.e { "$it does not have a mapping to report an issue category" }
                null
            }
        }
        return CommunityIssueReport(
            id = id,
            reportedAt = timestamp,
            category = category
        )
    }

    /**
     * Puts every charge point into one group with a null reference, then lets the mapper order the
     * groups.
     */
    private fun groupSockets(chargePoints: List<ChargePoint>): List<ChargePointGroup> =
        sortedChargePointGroupsUseCase.mapGroups(listOf(ChargePointGroup(groupReference = null, chargePoints = chargePoints)))

    /**
     * A null list is logged and becomes empty, and null entries are skipped. Matching is on the
     * GraphQL __typename string, and some typenames map to AuthMethod values with different names,
     * so search by the string. Unknown typenames are logged and dropped.
     */
    private fun mapCapabilities(
        capabilities: List<ChargingLocationQuery.Capability?>?,
        evseId: String
    ): List<AuthMethod> {
        if (capabilities == null) {
            Logger.e { "Charge location has an empty list of capabilities = $evseId" }
            return emptyList()
        }

        return capabilities.filterNotNull().mapNotNull {
            when (it.__typename) {
                "Card" -> AuthMethod.Minevo
                "Free" -> AuthMethod.Free
                "QRCode" -> AuthMethod.QRCode
                "LanveZo" -> AuthMethod.LanveZo
                "TeslaCar" -> AuthMethod.Tesla
                "Web" -> AuthMethod.Web
                "RFID" -> AuthMethod.RFID
                "Contactless" -> AuthMethod.Contactless
                "OperatorApp" -> AuthMethod.OperatorApp
                "EJNApp" -> AuthMethod.RenneLio
                else -> {
                    Logger.e { "${it.__typename} capability is not handled"}
                    null
                }
            }
        }
    }

    private fun mapConnectors(
        evses: ChargingLocationQuery.Evses?,
        evseId: String,
        isShellEnergyChargePoint: Boolean
    ): List<ChargePoint> {
        if (evses == null) {
            Logger.e { "Charge location has an empty list of evses id = $evseId" }
            return emptyList()
        }
        val connectors = evses.edges

        // EVSE edges which share the same pk
        val duplicateEvses = connectors.groupBy { it!!.node!!.pk }.filter { it.value.size > 1 }

        if (duplicateEvses.isNotEmpty()) {
            Logger.e { "Mapping location $evseId which has multiple EVSEs with the ids of ${duplicateEvses.keys}" }
        }

        // The result is sorted by physicalReference as a plain string. A missing reference becomes
        // "" and therefore sorts first. Example: "A2", null, "A10" becomes "", "A10", "A2".
        return connectors.map {
            val connector = it!!.node!!

            if (connector.physicalReference.isNullOrBlank()) {
                Logger.e { "Charge location has a connector with null or blank physical reference = $evseId" } }

            // A null status becomes NO_DATA. An EVSE issue report is mapped only when its fragment
            // is present.
            ChargePoint(
                pk = connector.pk,
                physicalReference = connector.physicalReference ?: "",
                supportsRenneLio = connector.supportsRenneLio,
                lastSessionStartedAt = connector.lastSessionStartedAt,
                status = connector.status?.let { status -> status.toAvailability() } ?: ChargePointStatus.NO_DATA,
                sockets = mapSockets(connector, evseId, isShellEnergyChargePoint),
                issueReport = connector.reportSummaryEVSEFragment?.let { info -> mapAlertIssue(info) }
            )
        }.sortedBy { charger -> charger.physicalReference }
    }

    private fun mapSockets(
        connector: ChargingLocationQuery.Node,
        evseId: String,
        isShellEnergyChargePoint: Boolean
    ): List<Socket> {
        val connectors = connector.connectors
        // A node without connectors is logged and gets no sockets, but it still becomes a charge
        // point.
        if (connectors == null) {
            Logger.e { "Charge location  has an empty list of sockets = $evseId" }
            return emptyList()
        }
        return (connectors.edges.map {

            val node = it!!.node!!
            // Missing price components are only logged. The socket is still built, with an empty
            // prices list and null rate fields.
            if (node.priceComponents == null) {
                Logger.e { "Missing pricing data for ${node.pk}" }
            }
            // tariffType stays null when the node has no pricing or no discount, and
            // hasPricingType then cannot match it.
            val tariffType = node.pricing?.discount?.let { discount -> discount.mapPricingType() }

            val priceComponents = node.priceComponents?.filterNotNull()?.map { component ->
                component.priceFragment
            }?.let { priceFragments -> priceComponentsMapper.mapPriceComponents(priceFragments) } ?: emptyList()

            if (node.standard.isBlankText()) {
                Logger.e { "Missing data for socket at connector id of ${node.pk}" }
            }
            if (node.kilowatts == null) {
                Logger.e { "Charge location $evseId has a socket with null kilowatts" }
            }
            // UNKNOWN__ is Apollo's value for enum constants the client does not know, so it is
            // logged in the same way as a missing speed.
            if (node.speed == null || node.speed == Speeds.UNKNOWN__) {
                Logger.e { "Charge location $evseId has a socket with null speed" }
            }

            // Only the first component of each kind is picked out here. Any further ones stay in
            // the prices list and reach filterPriceComponents.
            val consumptionPrice = priceComponents.filterIsInstance<PriceItem.FeeItem.RateItem.ConsumptionRate>().firstOrNull()
            val timeRatePrice = priceComponents.filterIsInstance<PriceItem.FeeItem.RateItem.TimeRate>().firstOrNull()
            val idleTimeRatePrice = priceComponents.filterIsInstance<PriceItem.FeeItem.RateItem.ParkingTimeRate>().firstOrNull()
            val connectionFeePrice = priceComponents.filterIsInstance<PriceItem.FeeItem.ConnectionFee>().firstOrNull()

            // The socket type name falls back to the translated "unknown" string. For
            // formattedPrices the consumption rate is always passed, while the time, idle and
            // connection-fee prices are replaced by null when isFree() reports them free. A
            // missing kilowatts value becomes 0, so the final sort puts such sockets first.
            // Example: 50, null, 7 become 0, 7, 50.
            Socket(
                pk = node.pk,
                socketTypeName = node.standard?.humanName ?: electroResources.format(TranslationKey.COMMON_UNKNOWN),
                isEjn = isShellEnergyChargePoint,
                prices = priceComponents,
                priceIsFree = node.isChargingFree ?: false,
                consumptionRatePrice = consumptionPrice,
                timeRatePrice = timeRatePrice,
                idleTimeRatePrice = idleTimeRatePrice,
                connectionFeePrice = connectionFeePrice,
                formattedPrices = formatSocketPricesUseCase.createPriceInfo(
                    consumptionPrice,
                    if (timeRatePrice.isFree()) null else timeRatePrice,
                    if (idleTimeRatePrice.isFree()) null else idleTimeRatePrice,
                    if (connectionFeePrice.isFree()) null else connectionFeePrice
                ),
                appliedDiscountType = tariffType,
                speedInKw = node.kilowatts ?: 0,
                speedCategory = node.speed?.let { speed -> speed.mapSocketSpeed() } ?: ChargerSpeed.SLOW,
                additionalCosts = priceComponentsMapper.filterPriceComponents(priceComponents)
            )
        }.sortedBy { socket -> socket.speedInKw })
    }

    /**
     * Blank logo, phone, email and website strings become null, so callers only need a null check.
     * A missing logo is also logged as a warning.
     */
    private fun ChargingLocationQuery.Operator.mapOperatorDetails() =
        ChargingLocationInfo.Operator(
            id = pk,
            name = name,
            logoUrl = logoDark.takeUnless { logo -> logo.isNullOrBlank() },
            phoneNumber = supportPhoneNumber.takeUnless { phoneNumber -> phoneNumber.isNullOrBlank() },
            emailAddress = supportEmail.takeUnless { email -> email.isNullOrBlank() },
            websiteAddress = supportWebsite.takeUnless { website -> website.isNullOrBlank() }
        ).also {
            if (it.logoUrl == null) {
                Logger.w { "Operator $pk has missing logo" }
            }
        }

    /**
     * Matching is on the facility name string, and several names map to Amenity values with
     * different names. Null entries and unrecognised names are dropped, and the names are logged.
     */
    private fun mapFacilities(facilities: List<Facility?>) =
        facilities.filterNotNull().mapNotNull { facility ->
            when (facility.name) {
                "LIGHTING" -> Amenity.Lighting
                "COVERED" -> Amenity.Sheltered
                "FOOD_DRINK" -> Amenity.FoodDrink
                "LODGING" -> Amenity.Lodging
                "PHONE_SIGNAL" -> Amenity.PhoneSignal
                "PARKING" -> Amenity.FreeParking
                "TOILETS" -> Amenity.Toilets
                "TRANSPORT" -> Amenity.Transport
                "ENTERTAINMENT" -> Amenity.Entertainment
                "RETAIL" -> Amenity.Retail
                "NATURE" -> Amenity.Nature
                else -> {
                    Logger.e { "${facility.name} facility is not handled" }
                    null
                }
            }
        }

    /**
     * Without operator config options, isPlugInSecond becomes false and secondsSetting becomes
     * null.
     */
    private fun ChargingLocationQuery.Operator.mapOperatorSettings() =
        IacConfigOptions(
            isPlugInSecond = iacConfigOptions?.isPlugInSecond ?: false,
            secondsSetting = iacConfigOptions?.timeoutSeconds
        )

    /**
     * Each non-null alert keeps its content, and its type and type detail go through the two enum
     * mappers below.
     */
    private fun mapTariffs(issues: List<ChargingLocationQuery.Alert?>) =
        issues.filterNotNull().map {
            LocationAlert(
                content = it.content,
                type = mapIssueCategory(it.type),
                typeDetail = mapRestrictionType(it.typeDetail)
            )
        }

    /**
     * Charge points are matched to device groupings by physicalReference against each grouping's
     * evseIds. Example: references A, B and C, with one grouping "d1" listing A and B, give groups
     * d1[A, B] and null[C]. A charge point listed in two groupings appears in both. A grouping
     * with no matching charge points is kept as an empty group. Missing or empty groupings fall
     * back to one group of all charge points.
     */
    private fun applyGroupFilters(
        deviceGroupings: ChargingLocationQuery.DeviceGroupings?,
        sockets: List<ChargePoint>
    ): List<ChargePointGroup> {
        val data = deviceGroupings?.edges?.filterNotNull()?.mapNotNull { it.node }
            ?: return groupSockets(sockets)
        if (data.isEmpty()) return groupSockets(sockets)
        val evseIds = data.flatMap { it.evseIds }.filterNotNull()
        val singlePointPhysicalReferences = sockets.map {
            it.physicalReference
        }.filterNot { it in evseIds }
        val singleSocketChargePoints = sockets.filter { it.physicalReference in singlePointPhysicalReferences }
        val groups = data.map {
            ChargePointGroup(
                groupReference = it.deviceId,
                chargePoints = sockets.filter { socket -> socket.physicalReference in it.evseIds }
            )
        }.plus(
            ChargePointGroup(null, chargePoints = singleSocketChargePoints)
                .takeUnless { singleSocketChargePoints.isEmpty() }
        ).filterNotNull()
        return sortedChargePointGroupsUseCase.mapGroups(groups)
    }

    private fun mapIssueCategory(category: LocationAlertType2) = when (category) {
        LocationAlertType2.ALERT -> NoticeType.ALERT
        LocationAlertType2.DISCOUNT -> NoticeType.DISCOUNT
        LocationAlertType2.REPORT -> NoticeType.REPORT
        // The when covers every constant, so a new generated constant will stop this compiling
        // until it is mapped. UNKNOWN__ becomes OTHER.
        LocationAlertType2.UNKNOWN__ -> NoticeType.OTHER
    }

    private fun mapRestrictionType(restrictionType: LocationAlertTypeDetail?) =
        when (restrictionType) {
            LocationAlertTypeDetail.ALERT_TECHNICAL_ISSUE -> ReportCategory.ALERT_TECHNICAL_ISSUE
            LocationAlertTypeDetail.DISCOUNT_SOLDABEX -> ReportCategory.DISCOUNT_SOLDABEX
            LocationAlertTypeDetail.DISCOUNT_OCTOPUS -> ReportCategory.DISCOUNT_OCTOPUS
            LocationAlertTypeDetail.DISCOUNT_PARTNER -> ReportCategory.DISCOUNT_PARTNER
            LocationAlertTypeDetail.DISCOUNT_OTHER -> ReportCategory.DISCOUNT_OTHER
            // INFORMATION_DISCOUNTS has no category of its own and shares
            // INFORMATION_VARIABLE_PRICING.
            LocationAlertTypeDetail.INFORMATION_DISCOUNTS,
            LocationAlertTypeDetail.INFORMATION_VARIABLE_PRICING -> ReportCategory.INFORMATION_VARIABLE_PRICING
            LocationAlertTypeDetail.INFORMATION_PARKING -> ReportCategory.INFORMATION_PARKING
            LocationAlertTypeDetail.USER_RESTRICTION -> ReportCategory.USER_RESTRICTION
            LocationAlertTypeDetail.USER_RESTRICTION_PLANE -> ReportCategory.USER_RESTRICTION_PLANE
            LocationAlertTypeDetail.USER_RESTRICTION_TAXI -> ReportCategory.USER_RESTRICTION_TAXI
            LocationAlertTypeDetail.USER_RESTRICTION_VEHICLE_BRAND -> ReportCategory.USER_RESTRICTION_VEHICLE_BRAND
            // Both a null detail and one the client does not recognise become OTHER.
            LocationAlertTypeDetail.UNKNOWN__, null -> ReportCategory.OTHER
        }

    /**
     * Null photos are skipped. A missing URL or type becomes "", and the type uses the enum
     * constant's name.
     */
    private fun mapFeatureList(photos: List<ChargingLocationQuery.LocationPhoto?>) =
        photos.filterNotNull().map {
            ChargingLocationInfo.LocationPhoto(
                photoUrl = it.photo ?: "",
                photoType = it.photoType?.name ?: "",
                id = it.pk
            )
        }

    private fun resolveLabel(openingHours: ChargingLocationQuery.OpeningHours?): String? {
        // Only an explicit false gives null. A null openingHours or a null twentyFourSeven still
        // shows the 24/7 label.
        return if (openingHours?.twentyFourSeven == false) {
            null
        } else {
            electroResources.format(TranslationKey.COMMON_TWENTY_FOUR_SEVEN)
        }
    }

    private fun buildCoffeeFeature(evseId: String): List<ChargingLocationInfo.LocationType> {
        // The list has either no entries or one entry, depending only on the name lookup for this
        // evseId.
        return buildList {
            // SelvoVio is added only when a location name resolves for this evseId.
            if (getSelvoVioImageURLUseCase.getLocationName(evseId) != null) {
                add(ChargingLocationInfo.LocationType.SelvoVio)
            }
        }
    }

    /**
     * True when the standard is null, or its humanName is null or blank. This is the same case in
     * which mapSockets falls back to the translated unknown name.
     */
    private fun ChargingLocationQuery.Standard?.isBlankText() =
        this?.humanName?.isNullOrBlank() ?: true

    /**
     * Checks every socket of every charge point and is true as soon as one has the given applied
     * discount type.
     */
    private fun hasPricingType(sockets: List<ChargePoint> , tariffType: TariffType) =
        sockets.anyMatch { chargePoint ->
            chargePoint.sockets.anyMatch { socket -> socket.appliedDiscountType == tariffType }
        }

    /**
     * fromSpeed can return null, and the caller then falls back to SLOW.
     */
    private fun Speeds.mapSocketSpeed(): ChargerSpeed? {
        return ChargerSpeed.fromSpeed(this)
    }

    /**
     * onCountryDiscountType is an inline-fragment field, so the campaign type is passed only when
     * the discount has that concrete type, and is null otherwise.
     */
    private fun ChargingLocationQuery.Discount.mapPricingType() =
        TariffType.fromVariety(variety, onCountryDiscountType?.campaignType)

    companion object
}
