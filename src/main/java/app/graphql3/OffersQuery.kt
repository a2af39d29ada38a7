/*
 * Describes the Apollo GraphQL query for offers, taking a required includeUpcoming flag and an
 * optional list of discount varieties, along with the typed result tree. The runtime sends the
 * companion document() text, writes the variables through SearchFilterWriter and parses the reply
 * with OffersAdapter into OffersData. Each Offer carries the fields shared by all offers, and its
 * nullable onCountryDiscountType holds the inline-fragment fields for CountryDiscountType. That
 * part nests the operators as a connection, DisplayOperators to Edge to Node. Every result class
 * compares field by field, so parsed responses can be compared by value.
 */
package app.graphql3


import kotlinx.datetime.Instant
import app.graphql.OffersSelections
import app.graphql.adapter.OffersAdapter
import app.graphql.adapter.SearchFilterWriter
import app.graphql2.AffiliatesCountryDiscountCampaignTypeChoices
import app.graphql2.DiscountVariety
import app.graphql2.QueryFieldArguments
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

/**
 * varieties can be absent, null, or a list that may itself hold null entries, which is what the
 * [DiscountVariety] variable type allows.
 */
class OffersQuery(
    val includeUpcoming: Boolean,
    val varieties: Optional<List<DiscountVariety?>?>
): Query<OffersQuery.OffersData> {

    override fun id(): String {
        return "fde9e661e03fd0a6738ad80efbd48924f9ecf910c3a9eab2ff23936cca45efed"
    }

    override fun document(): String {
        return Companion.document()
    }
    
    override fun name(): String {
        return "Offers"
    }

    override fun adapter(): Adapter<OffersData> {
        return OffersAdapter.obj()
    }

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaults: Boolean
    ) {
        // SearchFilterWriter receives the whole query, and withDefaults is passed through
        // unchanged.
        SearchFilterWriter.write(writer, this, customScalarAdapters, withDefaults)
    }

    override fun rootField(): CompiledField {
        return CompiledField.Builder("data", QueryFieldArguments.queryType).apply {
            // The root is a field named data of the query type, with its child selections taken
            // from OffersSelections.
            selections(OffersSelections.INSTANCE.selections)
        }.build()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if(other !is OffersQuery) return false
        if(includeUpcoming != other.includeUpcoming) return false
        if(varieties != other.varieties) return false
        return true
    }

    override fun hashCode(): Int {
        // On the JVM, true hashes to 1231 and false to 1237. So includeUpcoming = true with a
        // varieties hash of 5 gives 1231 * 31 + 5 = 38166.
        return includeUpcoming.hashCode() * 31 + varieties.hashCode()
    }

    override fun toString(): String {
        return "OffersQuery(includeUpcoming=$includeUpcoming, varieties=$varieties)"
    }
    
    /**
     * Holds only the alpha2 field that the document selects under country.
     */
    class Country(
        val alpha2: String
    ) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if(other !is Country) return false
            if(alpha2 != other.alpha2) return false
            return true
        }

        override fun hashCode(): Int {
            return alpha2.hashCode()
        }

        override fun toString(): String {
            return "Country(alpha2=$alpha2)"
        }
    }

    /**
     * Both the offers list and each of its entries may be null.
     */
    class OffersData(
        val offers: List<Offer?>?
    ): Query.Data {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if(other !is OffersData) return false
            if(offers != other.offers) return false
            return true
        }

        override fun hashCode(): Int {
            return offers.hashCode()
        }

        override fun toString(): String {
            return "Data(offers=$offers)"
        }
    }

    /**
     * The edges list itself is non-null, but each edge and each edge's node may be null, so
     * callers must check both on the way to an operator name.
     */
    class DisplayOperators(
        val edges: List<Edge?>
    ) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if(other !is DisplayOperators) return false
            if(edges != other.edges) return false
            return true
        }

        override fun hashCode(): Int {
            return edges.hashCode()
        }

        override fun toString(): String {
            return "DisplayOperators(edges=$edges)"
        }
    }

    class Edge(
        val node: Node?
    ) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if(other !is Edge) return false
            if(node != other.node) return false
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
     * pk is nullable here, while Offer.pk is not.
     */
    class Node(
        val name: String,
        val pk: Int?,
        val __typename: String
    ) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if(other !is Node) return false
            if(name != other.name) return false
            if(pk != other.pk) return false
            if(__typename != other.__typename) return false
            return true
        }

        override fun hashCode(): Int {
            // A null pk adds 0, because Kotlin's hashCode on a null value returns 0.
            return ((name.hashCode() * 31 + pk.hashCode()) * 31 + __typename.hashCode())
        }

        override fun toString(): String {
            return "Node(name=$name, pk=$pk, __typename=$__typename)"
        }
    }

    /**
     * variety and rate are always present, while validFrom, validTo and the country-discount part
     * may each be null.
     */
    class Offer(
        val __typename: String,
        val pk: Int,
        val name: String,
        val variety: DiscountVariety,
        val rate: Double,
        val validFrom: Instant?,
        val validTo: Instant?,
        val onCountryDiscountType: OnCountryDiscountType?
    ) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if(other !is Offer) return false
            if(__typename != other.__typename) return false
            if(pk != other.pk) return false
            if(name != other.name) return false
            if(variety != other.variety) return false
            // compareTo is used instead of == so that NaN matches NaN and 0.0 differs from -0.0.
            // This matches how Double.hashCode treats those values, which keeps equals consistent
            // with hashCode.
            if(rate.compareTo(other.rate) != 0) return false
            if(validFrom != other.validFrom) return false
            if(validTo != other.validTo) return false
            if(onCountryDiscountType != other.onCountryDiscountType) return false
            return true
        }

        override fun hashCode(): Int {
            // The fields are folded in declaration order, each step multiplying by 31. The
            // nullable fields validFrom, validTo and onCountryDiscountType add 0 when they are
            // null.
            return ((((((__typename.hashCode() * 31 + pk.hashCode()) * 31 + name.hashCode()) * 31 + variety.hashCode()) * 31 + rate.hashCode()) * 31 + validFrom.hashCode()) * 31 + validTo.hashCode()) * 31 + onCountryDiscountType.hashCode()
        }

        override fun toString(): String {
            return "Offer(__typename=$__typename, pk=$pk, name=$name, variety=$variety, rate=$rate, validFrom=$validFrom, validTo=$validTo, onCountryDiscountType=$onCountryDiscountType)"
        }
    }

    /**
     * Fields that exist only when an offer is a CountryDiscountType, taken from the inline
     * fragment in the document.
     */
    class OnCountryDiscountType(
        val country: Country,
        val campaignType: AffiliatesCountryDiscountCampaignTypeChoices,
        val displayOperators: DisplayOperators?
    ) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if(other !is OnCountryDiscountType) return false
            if(country != other.country) return false
            if(campaignType != other.campaignType) return false
            if(displayOperators != other.displayOperators) return false
            return true
        }

        override fun hashCode(): Int {
            // A null displayOperators adds 0, so the result is then just (country hash * 31 +
            // campaignType hash) * 31.
            return (country.hashCode() * 31 + campaignType.hashCode()) * 31 + displayOperators.hashCode()
        }

        override fun toString(): String {
            return "OnCountryDiscountType(country=$country, campaignType=$campaignType, displayOperators=$displayOperators)"
        }
    }
    
    companion object {
        fun document(): String {
            // __typename is selected first so the returned type is known. The inline fragment on
            // CountryDiscountType supplies country, campaignType and displayOperators, which are
            // the fields held in OnCountryDiscountType.
            return "query Offers(\$includeUpcoming: Boolean!, \$varieties: [DiscountVariety]) { offers(includeUpcoming: \$includeUpcoming, varieties: \$varieties) { __typename pk name variety rate validFrom validTo ... on CountryDiscountType { country { alpha2 } campaignType displayOperators { edges { node { name pk __typename } } } } } }"
        }
    }
}
