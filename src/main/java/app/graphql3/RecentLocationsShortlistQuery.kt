/*
 * Describes a GraphQL query with no variables that fetches the recent-location shortlist, and the
 * typed result tree it is read into. The runtime takes the document or id, the root CompiledField
 * and the response adapter from this object. serializeVariables writes nothing because the query
 * declares no variables. The response runs Data → RecentLocationShortlist → list of Edge → Node →
 * Location2, where each location carries its __typename, its primary key and a
 * ChargingLocationMetaData object for the named fragment. Every level overrides equals, hashCode
 * and toString, so results compare by value.
 */
package app.graphql3


import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.charging.graphql.ChargingLocationMetaData
import app.graphql.RecentLocationSelections
import app.graphql.adapter.RecentLocationShortlistQueryAdapter
import app.graphql2.QueryFieldArguments

class RecentLocationsShortlistQuery : Query<RecentLocationsShortlistQuery.Data> {
    // Adapter for the response data
    override fun adapter(): Adapter<Data> = RecentLocationShortlistQueryAdapter.obj()

    // Operation id
    override fun id(): String {
        // A fixed string returned for every instance; the query takes no arguments, so nothing in
        // it varies per call.
        return "f564c1fcf55eb715bced41ba125d9677da9dce6e6dfb03dd050dd04e37a62a70"
    }

    // Operation document
    override fun document(): String {
        // Delegates to the companion's query(), so the text is kept in one place and can also be
        // read without an instance.
        return query()
    }

    // This operation has no variables to write
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaults: Boolean,
    ): Unit = Unit

    // Root field with its selections
    override fun rootField(): CompiledField = CompiledField.Builder("data", QueryFieldArguments.queryType)
        .selections(RecentLocationSelections.INSTANCE.selections)
        .build()

    /**
     * Any two instances are equal, because the class holds no state and only the runtime class is
     * compared; hashCode below hashes the class object to match.
     */
    override fun equals(other: Any?): Boolean {
        return other != null && other::class.java == RecentLocationsShortlistQuery::class.java
    }

    // Operation name
    override fun name(): String {
        return "RecentLocationsShortlist"
    }

    /**
     * The same value for every instance, consistent with equals comparing only the class.
     */
    override fun hashCode(): Int = RecentLocationsShortlistQuery::class.hashCode()

    companion object {
        fun query(): String {
            // chargingLocationPk is requested both directly on location and inside the fragment,
            // matching Location2, which has its own chargingLocationPk next to the fragment
            // object.
            return "query RecentLocationsShortlist { recentLocationShortlist { edges { node { location { __typename ...chargingLocationMetaDataFragment chargingLocationPk } } } } }  fragment chargingLocationMetaDataFragment on ChargingLocationMetadataType { address city chargingLocationPk isEjnLocation coordinates distance isFavourite operator { name pk __typename } evses { edges { node { status connectors { edges { node { speed kilowatts } } } } } } __typename }"
        }
    }

    /**
     * recentLocationShortlist is nullable, so a Data can exist without a shortlist.
     */
    class Data(
        val recentLocationShortlist: RecentLocationShortlist?,
    ) : Query.Data {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false
            if (recentLocationShortlist != other.recentLocationShortlist) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            // For a null shortlist this resolves to Kotlin's Any?.hashCode(), which returns 0;
            // Edge and Node hash their nullable fields the same way.
            return recentLocationShortlist.hashCode()
        }

        override fun toString(): String {
            return "Data(recentLocationShortlist=$recentLocationShortlist)"
        }
    }

    /**
     * node may be null, in which case the edge carries no location.
     */
    class Edge(
        val node: Node?,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Edge) return false
            if (node != other.node) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            return node.hashCode()
        }

        override fun toString(): String {
            return "Edge(node=$node)"
        }
    }

    /**
     * All three fields are non-null, so every location has a type name, a key and fragment data,
     * and equality and hashCode cover all three.
     */
    class Location2(
        val __typename: String,
        val chargingLocationPk: String,
        val chargingLocationMetaDataFragment: ChargingLocationMetaData,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Location2) return false
            if (__typename != other.__typename) {
                return false
            }
            if (chargingLocationPk != other.chargingLocationPk) {
                return false
            }
            if (chargingLocationMetaDataFragment != other.chargingLocationMetaDataFragment) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            // A 31-multiplier fold: with field hashes a, b and c the result is 31*(31*a+b)+c, and
            // Int overflow wraps silently.
            var result = __typename.hashCode()
            result = 31 * result + chargingLocationPk.hashCode()
            result = 31 * result + chargingLocationMetaDataFragment.hashCode()
            return result
        }

        override fun toString(): String {
            return "Location(__typename=$__typename, chargingLocationPk=$chargingLocationPk, chargingLocationMetaDataFragment=$chargingLocationMetaDataFragment)"
        }
    }

    /**
     * location is nullable, so a node can exist without a location.
     */
    class Node(
        val location: Location2?,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Node) return false
            if (location != other.location) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            return location.hashCode()
        }

        override fun toString(): String {
            return "Node(location=$location)"
        }
    }

    /**
     * edges is a non-null list; List.equals makes both order and element-wise Edge equality count.
     */
    class RecentLocationShortlist(
        val edges: List<Edge>,
    ) {
        /**
         * Recomputed on every read: filterNotNull builds a new list from edges each time.
         */
        val copyEdges: List<Edge>
            get() = edges.filterNotNull()

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RecentLocationShortlist) return false
            if (edges != other.edges) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            return edges.hashCode()
        }

        override fun toString(): String {
            return "RecentLocationShortlist(edges=$edges)"
        }
    }
}
