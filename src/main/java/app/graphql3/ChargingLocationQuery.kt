/*
 * Defines a GraphQL query that fetches one charging location and its photos by a single location
 * id, plus the typed response tree it parses into. The variables adapter writes the id, the query
 * document names the fields, and rootField supplies the compiled selections for the root "data"
 * field. ChargingLocationDataAdapter turns the response into the nested Data classes, which mirror
 * the document's shape: edges/node wrappers for connections, and fragment spreads kept as their
 * own objects.
 */
package app.graphql3


import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import kotlinx.datetime.Instant
import app.graphql.adapter.ChargingLocationDataAdapter
import app.graphql.adapter.LocationIdVariablesAdapter
import app.charging.graphql.PriceFragment
import app.charging.graphql.ReportSummaryEvseFragment
import app.charging.graphql.ReportSummaryLocationFragment
import app.data.latlng.Coordinates
import app.graphql2.AffiliatesCountryDiscountCampaignTypeChoices
import app.graphql2.CommunityLocationPhotoTypeChoice
import app.graphql2.ConnectorStatus
import app.graphql2.DiscountVariety
import app.graphql2.Facility
import app.graphql2.GridIntensity
import app.graphql2.LocationAlertType2
import app.graphql2.LocationAlertTypeDetail
import app.graphql2.QueryType
import app.graphql2.Speeds
import app.graphql.LocationDetailSelections

/**
 * locationId is the only variable; it is bound to $locationId, which the document uses twice, as
 * the pk of chargingLocation and as the chargingLocation argument of locationPhotos, so both root
 * fields always refer to the same location.
 */
data class ChargingLocationQuery(val locationId: String) : Query<ChargingLocationQuery.Data> {

    // Adapter that reads the response data.
    override fun adapter(): Adapter<Data> =
        ChargingLocationDataAdapter.obj(false)

    // Operation id.
    override fun id(): String = OPERATION_ID

    // Query document text.
    override fun document(): String = QUERY_DOCUMENT

    // Writes the query variables.
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        // Passing this lets the variables adapter read locationId from the query itself;
        // withDefaultValues is forwarded unchanged.
        LocationIdVariablesAdapter.toJson(
            writer,
            this,
            customScalarAdapters,
            withDefaultValues
        )
    }

    // Root "data" field with the selections of this query.
    override fun rootField(): CompiledField =
        CompiledField.Builder("data", QueryType.type)
            .selections(LocationDetailSelections.INSTANCE.locationSelections)
            .build()

    // Operation name.
    override fun name(): String = OPERATION_NAME

    /**
     * These constants back id(), document() and name(), so every instance reports the same
     * operation whatever its locationId.
     */
    companion object {
        /**
         * Fixed operation id string that id() returns as is.
         */
        const val OPERATION_ID: String =
            "84da34246533c7bf09be9257a1887d5934acda7b7a433ceb50b1dfdc060dd80c"
        /**
         * A getter with no backing field; the escaped \$ keeps Kotlin from interpolating, so the
         * text sent holds the literal $locationId. The fragment definitions follow the query, and
         * priceFragment spreads currencyDetailsFragment, so removing either definition would leave
         * a spread with nothing defined.
         */
        val QUERY_DOCUMENT: String
            get() = "query ChargingLocation(\$locationId: String!) { chargingLocation(pk: \$locationId) { __typename chargingLocationPk ...reportSummaryLocationFragment name address postalCode coordinates isEjnLocation operator { pk name logoDark supportPhoneNumber supportEmail supportWebsite hasPartneredLocations iacConfigOptions { isPlugInSecond timeoutSeconds } __typename } openingHours { twentyFourSeven } capabilities { __typename ... on Web { site } } evses { edges { node { __typename pk physicalReference lastSessionStartedAt supportsRenneLio status ...reportSummaryEVSEFragment connectors { edges { node { pk kilowatts speed standard { humanName } priceComponents { __typename ...priceFragment } isChargingFree pricing { discount { __typename variety ... on CountryDiscountType { campaignType } } } } } } } } } deviceGroupings { edges { node { deviceId evseIds } } } facilities isGreenEnergy gridState { intensity } isFavourite alerts { content type typeDetail } } locationPhotos(chargingLocation: \$locationId) { photo photoType pk } }  fragment reportSummaryLocationFragment on ChargingLocationMetadataType { reportSummary { id reportedAt category } chargingLocationPk __typename }  fragment reportSummaryEVSEFragment on ChargingEVSEMetadataType { reportSummary { id reportedAt category } }  fragment currencyDetailsFragment on CurrencyType { minorUnitConversion isoCode decimalDigits }  fragment priceFragment on PriceComponent { __typename formattedValue ... on ConsumptionRate { currencyDetails { __typename ...currencyDetailsFragment } unitAmount perUnit } ... on TimeRate { currencyDetails { __typename ...currencyDetailsFragment } unitAmount perUnit } ... on ParkingTimeRate { currencyDetails { __typename ...currencyDetailsFragment } unitAmount perUnit } ... on ConnectionFee { currencyDetails { __typename ...currencyDetailsFragment } unitAmount } }"
        /**
         * Matches the name after "query" in the document text.
         */
        const val OPERATION_NAME: String = "ChargingLocation"
    }

    /**
     * Either root field may be null, and locationPhotos may also contain null entries.
     */
    data class Data(val chargingLocation: ChargingLocation?, val locationPhotos: List<LocationPhoto?>?) : Query.Data
    /**
     * coordinates is selected with no sub-fields yet is held as Coordinates, so reading it relies
     * on the data adapter. The reportSummaryLocationFragment spread is kept as a non-null object
     * beside the plain fields.
     */
    data class ChargingLocation(val __typename: String, val chargingLocationPk: String, val name: String?, val address: String?, val postalCode: String?, val coordinates: Coordinates, val isEjnLocation: Boolean, val operator: Operator?, val openingHours: OpeningHours?, val capabilities: List<Capability?>?, val evses: Evses?, val deviceGroupings: DeviceGroupings?, val facilities: List<Facility?>, val isGreenEnergy: Boolean?, val gridState: GridState?, val isFavourite: Boolean?, val alerts: List<Alert?>?, val reportSummaryLocationFragment: ReportSummaryLocationFragment)
    data class Operator(val pk: Int, val name: String?, val logoDark: String?, val supportPhoneNumber: String?, val supportEmail: String?, val supportWebsite: String?, val hasPartneredLocations: Boolean?, val iacConfigOptions: IacConfigOptions?, val __typename: String)
    data class IacConfigOptions(val isPlugInSecond: Boolean, val timeoutSeconds: Int)
    data class OpeningHours(val twentyFourSeven: Boolean?)
    /**
     * onWeb holds the site field from the inline "on Web" selection; other capability types carry
     * only __typename.
     */
    data class Capability(val __typename: String, val onWeb: OnWeb?)
    data class OnWeb(val site: String?)
    /**
     * Connection wrapper; both the edge and its node may be null.
     */
    data class Evses(val edges: List<Edge?>)
    data class Edge(val node: Node?)
    /**
     * One EVSE; unlike the location's fragment, its reportSummaryEVSEFragment is nullable.
     */
    data class Node(val __typename: String, val pk: Int, val physicalReference: String?, val lastSessionStartedAt: Instant?, val supportsRenneLio: Boolean, val status: ConnectorStatus?, val connectors: Connectors?, val reportSummaryEVSEFragment: ReportSummaryEvseFragment?)
    data class Connectors(val edges: List<Edge1?>)
    data class Edge1(val node: Node1?)
    /**
     * One connector inside an EVSE, with price components, a free-charging flag and any discount.
     */
    data class Node1(val pk: Int, val kilowatts: Int?, val speed: Speeds?, val standard: Standard?, val priceComponents: List<PriceComponent?>?, val isChargingFree: Boolean?, val pricing: Pricing?)
    data class Standard(val humanName: String?)
    /**
     * Wraps the priceFragment spread; the rate-type specifics live in PriceFragment.
     */
    data class PriceComponent(val __typename: String, val priceFragment: PriceFragment)
    data class Pricing(val discount: Discount?)
    /**
     * onCountryDiscountType holds campaignType from the inline "on CountryDiscountType" selection,
     * while variety is always present.
     */
    data class Discount(val __typename: String, val variety: DiscountVariety, val onCountryDiscountType: OnCountryDiscountType?)
    data class OnCountryDiscountType(val campaignType: AffiliatesCountryDiscountCampaignTypeChoices)
    data class DeviceGroupings(val edges: List<Edge2?>)
    data class Edge2(val node: Node2?)
    /**
     * Groups EVSE ids under one device id; the list itself is non-null but its entries may be
     * null.
     */
    data class Node2(val deviceId: String, val evseIds: List<String?>)
    data class GridState(val intensity: GridIntensity)
    data class Alert(val content: String, val type: LocationAlertType2, val typeDetail: LocationAlertTypeDetail?)
    /**
     * Every photo field is nullable, so a photo entry may come back with no url, type or pk.
     */
    data class LocationPhoto(val photo: String?, val photoType: CommunityLocationPhotoTypeChoice?, val pk: Int?)
}
