package app.graphql3


import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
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
    val searchCoordinates: Optional<GeoPointInput>,
    val speedFilters: Optional<List<Speeds>>,
    val socketFilters: Optional<List<String>>,
    val networkFilters: Optional<List<Int>>,
    val connectorCount: Optional<Int>,
    val excludeNonEjnLocations: Optional<Boolean>,
    val minChargeSpeed: Optional<Int>,
    val maxChargeSpeed: Optional<Int>,
) : Query<ChargingLocationsShortlistQuery.Data> {
    data class Data(val chargingLocationShortlist: List<ChargingLocationShortlist>?) : Query.Data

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
    override fun name(): String = "ChargingLocationsShortlist"

    override fun document(): String = Companion.document()

    override fun rootField(): CompiledField =
        CompiledField.Builder("data", QueryFieldArguments.queryType)
            .selections(ChargingLocationShortlistSelections.INSTANCE.chargingLocationShortlistSelections)
            .build()

    override fun id(): String {
        return "843799e9982c9a3af7591209b2ef7907a820f68a5fa587fb801ee8ec5dbf1bce"
    }

    override fun adapter(): Adapter<Data> =
        ChargingLocationShortlistAdapter.obj()

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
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
