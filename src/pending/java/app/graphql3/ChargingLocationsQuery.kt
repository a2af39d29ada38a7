package app.graphql3

import app.charging.graphql.ChargingLocationMetaData
import app.graphql.ChargingLocationsFromListSelections
import app.graphql.adapter.ChargingLocationsListAdapter
import app.graphql.adapter.LocationQueryAdapter
import app.graphql2.QueryFieldArguments
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

/**
 * locationIds maps to the required [String!]! variable, so neither the list nor its entries can be
 * null. userCoordinates maps to the nullable GeoPointInput and is Optional, so the variable can be
 * left out entirely or sent as null.
 */
class ChargingLocationsQuery(
    val locationIds: List<String>,
    val userCoordinates: Optional<Any?>
): Query<ChargingLocationsQuery.ChargingLocationsData> {

    /**
     * Persisted-query id. Change it together with document() so the id and the query text stay
     * paired.
     */
    override fun id(): String {
        return "b3fb261ea3f8be5d86fdd11341412054300515e9d4baba890f2227879f6a09b9"
    }

    override fun document(): String {
        return Companion.document()
    }
    
    override fun name(): String {
        return "ChargingLocations"
    }

    override fun adapter(): Adapter<ChargingLocationsData> {
        return ChargingLocationsListAdapter.obj()
    }

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaults: Boolean
    ) {
        // LocationQueryAdapter writes both variables, so the keys it writes have to match
        // $locationIds and $userCoordinates in the document.
        LocationQueryAdapter.write(writer, this, customScalarAdapters, withDefaults)
    }

    override fun rootField(): CompiledField {
        return CompiledField.Builder("data", QueryFieldArguments.queryType).apply {
            selections(ChargingLocationsFromListSelections.INSTANCE.chargingLocationsFromListSelections)
        }.build()

    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if(other !is ChargingLocationsQuery) return false
        if(locationIds != other.locationIds) return false
        if(userCoordinates != other.userCoordinates) return false
        return true
    }

    override fun hashCode(): Int {
        // This is h(locationIds) * 31 + h(userCoordinates). Int overflow wraps silently, so large
        // hashes need no guarding.
        return locationIds.hashCode() * 31 + userCoordinates.hashCode()
    }

    override fun toString(): String {
        return "ChargingLocationsQuery(locationIds=$locationIds, userCoordinates=$userCoordinates)"
    }

    /**
     * One entry of the list. chargingLocationMetaDataFragment carries the fields of the named
     * fragment, which selects chargingLocationPk again alongside the top-level field.
     */
    class ChargingLocationFromList(
        val __typename: String,
        val chargingLocationPk: String,
        val chargingLocationMetaDataFragment: ChargingLocationMetaData
    ) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if(other !is ChargingLocationFromList) return false
            if(__typename != other.__typename) return false
            if(chargingLocationPk != other.chargingLocationPk) return false
            if(chargingLocationMetaDataFragment != other.chargingLocationMetaDataFragment) return false
            return true
        }

        override fun hashCode(): Int {
            return (__typename.hashCode() * 31 + chargingLocationPk.hashCode()) * 31 + chargingLocationMetaDataFragment.hashCode()
        }

        override fun toString(): String {
            return "ChargingLocationsFromList(__typename=$__typename, chargingLocationPk=$chargingLocationPk, chargingLocationMetaDataFragment=$chargingLocationMetaDataFragment)"
        }
    }

    class ChargingLocationsData(
        val chargingLocationsFromList: List<ChargingLocationFromList?>?
    ): Query.Data {

        // The list without its null entries, or null when there is no list.
        val chargingLocationsAsList: List<ChargingLocationFromList>?
            get() = chargingLocationsFromList?.filterNotNull()

        /**
         * Only the raw list takes part in equality, because chargingLocationsAsList is recomputed
         * from it on every access.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if(other !is ChargingLocationsData) return false
            if(chargingLocationsFromList != other.chargingLocationsFromList) return false
            return true
        }

        override fun hashCode(): Int {
            return chargingLocationsFromList.hashCode()
        }

        override fun toString(): String {
            return "Data(chargingLocationsFromList=$chargingLocationsFromList)"
        }
    }

    companion object {
        fun document(): String {
            return "query ChargingLocations(\$locationIds: [String!]!, \$userCoordinates: GeoPointInput) { chargingLocationsFromList(pks: \$locationIds, userCoordinates: \$userCoordinates) { __typename ...chargingLocationMetaDataFragment chargingLocationPk } }  fragment chargingLocationMetaDataFragment on ChargingLocationMetadataType { address city chargingLocationPk isEjnLocation coordinates distance isFavourite operator { name pk __typename } evses { edges { node { status connectors { edges { node { speed kilowatts } } } } } } __typename }"
        }
    }
}
