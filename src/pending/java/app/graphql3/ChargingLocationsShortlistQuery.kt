package app.graphql3

import app.charging.graphql.ChargingLocationMetaData
import app.graphql.ChargingLocationShortlistSelections
import app.graphql.adapter.ChargingLocationShortlistAdapter
import app.graphql.adapter.ChargingSearchInputAdapter
import app.graphql2.GeoPointInput
import app.graphql2.QueryFieldArguments
import app.graphql2.Speeds

/**
 * Only userCoordinates is required, matching GeoPointInput! in document(); every other filter maps
 * to a nullable variable.
 */
data class ChargingLocationsShortlistQuery(
    val userCoordinates: GeoPointInput,
    val searchCoordinates: i6.W_2<GeoPointInput>,
    val speedFilters: i6.W_2<List<Speeds>>,
    val socketFilters: i6.W_2<List<String>>,
    val networkFilters: i6.W_2<List<Int>>,
    val connectorCount: i6.W_2<Int>,
    val excludeNonEjnLocations: i6.W_2<Boolean>,
    val minChargeSpeed: i6.W_2<Int>,
    val maxChargeSpeed: i6.W_2<Int>,
) : i6.Y_2<ChargingLocationsShortlistQuery.Data> {
    data class Data(val chargingLocationShortlist: List<ChargingLocationShortlist>?) : i6.Y_2.a_2

    /**
     * chargingLocationPk is selected both directly and inside the fragment.
     */
    data class ChargingLocationShortlist(
        val __typename: String,
        val chargingLocationPk: String,
        val chargingLocationMetaDataFragment: ChargingLocationMetaData,
    )

    /**
     * Must equal the operation name in document().
     */
    override fun f(): String = "ChargingLocationsShortlist"

    override fun c(): String = document()

    override fun e(): i6.q_2 =
        i6.q_2.a_2("data", QueryFieldArguments.queryType)
            .d(ChargingLocationShortlistSelections.chargingLocationShortlistSelections)
            .b()

    override fun b(): String {
        return "843799e9982c9a3af7591209b2ef7907a820f68a5fa587fb801ee8ec5dbf1bce"
    }

    override fun a(): i6.a_2<Data> =
        i6.b_2.d(ChargingLocationShortlistAdapter, false)

    override fun d(
        writer: m6.g_2,
        customScalarAdapters: i6.z_2,
        withDefaults: Boolean,
    ) {
        ChargingSearchInputAdapter.write(writer, this, customScalarAdapters, withDefaults)
    }

    companion object {
        /**
         * The variable names differ from the arguments they feed: speedFilters goes to speeds,
         * socketFilters to socketGroups, networkFilters to operatorGroups, connectorCount to
         * minNumberOfConnectors. Renaming a property means renaming its variable here as well.
         */
        fun document(): String =
            """query ChargingLocationsShortlist(${'$'}userCoordinates: GeoPointInput!, ${'$'}searchCoordinates: GeoPointInput, ${'$'}speedFilters: [Speeds], ${'$'}socketFilters: [String], ${'$'}networkFilters: [Int], ${'$'}connectorCount: Int, ${'$'}excludeNonEjnLocations: Boolean, ${'$'}minChargeSpeed: Int, ${'$'}maxChargeSpeed: Int) { chargingLocationShortlist(userCoordinates: ${'$'}userCoordinates, searchCoordinates: ${'$'}searchCoordinates, speeds: ${'$'}speedFilters, socketGroups: ${'$'}socketFilters, operatorGroups: ${'$'}networkFilters, minNumberOfConnectors: ${'$'}connectorCount, excludeNonEjnLocations: ${'$'}excludeNonEjnLocations, minChargeSpeed: ${'$'}minChargeSpeed, maxChargeSpeed: ${'$'}maxChargeSpeed) { __typename ...chargingLocationMetaDataFragment chargingLocationPk } }  fragment chargingLocationMetaDataFragment on ChargingLocationMetadataType { address city chargingLocationPk isEjnLocation coordinates distance isFavourite operator { name pk __typename } evses { edges { node { status connectors { edges { node { speed kilowatts } } } } } } __typename }"""
    }
}
