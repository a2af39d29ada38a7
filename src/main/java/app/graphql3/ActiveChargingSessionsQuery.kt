/*
 * Describes the ActiveChargingSessions query for the Apollo runtime. It supplies the operation
 * name, id and document text, and a root field built from shared selections. It also supplies the
 * adapter that parses the response into Data. The query takes no variables, so variable
 * serialization leaves the writer untouched. The response nests Data, then
 * CombinedActiveChargingSessions, then a list of Edge, and each Edge holds an optional Node with
 * the __typename and the parsed SessionFragment. The class holds no state, so equality and hashing
 * go by class alone.
 */
package app.graphql3


import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.charging.graphql.SessionFragment
import app.graphql.ChargingSessionsSelections
import app.graphql.adapter.CombinedActiveChargingSessionsAdapter
import app.graphql2.QueryFieldArguments
class ActiveChargingSessionsQuery : Query<ActiveChargingSessionsQuery.Data> {
    // Response adapter
    override fun adapter(): Adapter<Data> {
        return CombinedActiveChargingSessionsAdapter.obj()
    }

    // Operation id
    override fun id(): String {
        return "3a64f8730ad18e036dda295dad9451ca7358c695f0331487874a502b48129cd5"
    }

    // Operation document
    override fun document(): String {
        return Companion.document()
    }

    // Variable serialization; this query has no variables
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
    }

    // Root field with its selections
    override fun rootField(): CompiledField {
        // The root field is named data and typed by the shared query type, and its selections come
        // from the ChargingSessionsSelections singleton rather than being built here.
        return CompiledField.Builder("data", QueryFieldArguments.queryType)
            .selections(ChargingSessionsSelections.INSTANCE.selections)
            .build()
    }

    /**
     * combinedActiveChargingSessions is nullable, so a response with that field null parses to
     * Data(null) instead of failing, and callers check it before reading edges.
     */
    data class Data(
        val combinedActiveChargingSessions: CombinedActiveChargingSessions?
    ) : Query.Data

    data class CombinedActiveChargingSessions(
        val edges: List<Edge>,
    )

    /**
     * The edges list is non-null but each node may be null. An empty result gives edges = [],
     * while an entry without a node gives Edge(null).
     */
    data class Edge(
        val node: Node?,
    )

    /**
     * __typename holds the concrete server type of each node, which the document requests next to
     * the sessionFragment spread.
     */
    data class Node(
        val __typename: String,
        val sessionFragment: SessionFragment,
    )

    /**
     * With no properties to compare, every instance hashes to the class's own hash, which keeps
     * hashing consistent with equals below.
     */
    override fun hashCode(): Int {
        return ActiveChargingSessionsQuery::class.hashCode()
    }

    /**
     * Any two instances are equal, and the exact runtime class must match, so null or any other
     * type compares unequal.
     */
    override fun equals(other: Any?): Boolean {
        return other != null && other.javaClass == ActiveChargingSessionsQuery::class.java
    }

    // Operation name
    override fun name(): String {
        return "ActiveChargingSessions"
    }

    companion object {
        fun document(): String {
            // sessionFragment spreads priceFragment, which spreads currencyDetailsFragment, so all
            // three definitions must stay in this one string. status is selected only for
            // RenneLioSessionType.
            return "query ActiveChargingSessions { combinedActiveChargingSessions { edges { node { __typename ...sessionFragment } } } }  fragment currencyDetailsFragment on CurrencyType { minorUnitConversion isoCode decimalDigits }  fragment priceFragment on PriceComponent { __typename formattedValue ... on ConsumptionRate { currencyDetails { __typename ...currencyDetailsFragment } unitAmount perUnit } ... on TimeRate { currencyDetails { __typename ...currencyDetailsFragment } unitAmount perUnit } ... on ParkingTimeRate { currencyDetails { __typename ...currencyDetailsFragment } unitAmount perUnit } ... on ConnectionFee { currencyDetails { __typename ...currencyDetailsFragment } unitAmount } }  fragment sessionFragment on ChargingSessionType { __typename sessionType createdAt soc approxSpend { amount currency } updatedAt basicStatus duration kwh pk evse { pk physicalReference location { pk chargingLocationPk name address city postalCode country operator { name logoDark supportPhoneNumber supportEmail supportWebsite isGreenEnergy iacConfigOptions { isPlugInSecond timeoutSeconds } pk __typename } __typename } } connector { kilowatts speed priceComponents { __typename ...priceFragment } } ... on RenneLioSessionType { status { status } } }"
        }
    }
}
