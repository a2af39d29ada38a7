/*
 * Converts one offer between JSON and OffersQuery.Offer. fromJson makes two passes over the same
 * object. The first pass collects the common fields, including __typename. Only when that typename
 * matches CountryDiscountType does it rewind and let CountryCampaignAdapter read the
 * country-specific fields into onCountryDiscountType. toJson writes the common fields and then, if
 * onCountryDiscountType is set, appends its fields into the same flat object.
 */
package app.graphql.adapter


import kotlinx.datetime.Instant
import app.adapter.LabelAdapter
import app.data.latlng.ValueScalarAdapter
import app.graphql2.DiscountVariety
import app.graphql3.OffersQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.DoubleAdapter
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.possibleTypes

object CountryDiscountAdapter2 : Adapter<OffersQuery.Offer> {
    /**
     * The when branches in fromJson match on these positions, so __typename is 0 and validTo is 6.
     */
    private val RESPONSE_FIELDS = listOf("__typename", "pk", "name", "variety", "rate", "validFrom", "validTo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OffersQuery.Offer {
        var onCountryDiscountType: OffersQuery.OnCountryDiscountType? = null
        var pk: Int? = null
        var typename: String? = null
        var rate: Double? = null
        var name: String? = null
        var variety: DiscountVariety? = null
        var validFrom: Instant? = null
        var validTo: Instant? = null

        // A single pass over the object fills each local variable. Keys such as country are not in
        // this list and are left for CountryCampaignAdapter's second pass.
        while (true) {
            when (reader.selectName(RESPONSE_FIELDS)) {
                0 -> {
                    typename = StringAdapter.fromJson(reader, customScalarAdapters)
                }
                1 -> {
                    pk = IntAdapter.fromJson(reader, customScalarAdapters)
                }
                2 -> {
                    name = StringAdapter.fromJson(reader, customScalarAdapters)
                }
                3 -> {
                    variety = LabelAdapter.fromJson(reader, customScalarAdapters)
                }
                4 -> {
                    rate = DoubleAdapter.fromJson(reader, customScalarAdapters)
                }
                5 -> {
                    // nullable() lets a JSON null reach validFrom and validTo as null. An absent
                    // key also leaves them null, because neither field is checked with
                    // missingField.
                    validFrom = ValueScalarAdapter.nullable().fromJson(reader, customScalarAdapters)
                }
                6 -> {
                    validTo = ValueScalarAdapter.nullable().fromJson(reader, customScalarAdapters)
                }
                else -> {
                    break
                }
            }
        }

        // check throws IllegalStateException when __typename was never read, because the type test
        // that follows needs it. Other required fields are reported later by missingField.
        check(typename != null) {
            "__typename was not found"
        }

        // Country discounts carry extra fields, read from the same object again
        if (possibleTypes("CountryDiscountType").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            // This rewind needs a reader that can return to the start of the current object. For
            // example, a typename of CountryDiscountType leads here, while any other typename
            // leaves onCountryDiscountType null.
            reader.rewind()
            onCountryDiscountType = CountryCampaignAdapter.fromJson(reader, customScalarAdapters)
        }
        // pk, name, variety and rate are required, and missingField throws for the first absent
        // one in argument order.
        return OffersQuery.Offer(
            __typename = typename,
            pk = pk ?: missingField(reader, "pk"),
            name = name ?: missingField(reader, "name"),
            variety = variety ?: missingField(reader, "variety"),
            rate = rate ?: missingField(reader, "rate"),
            validFrom = validFrom,
            validTo = validTo,
            onCountryDiscountType = onCountryDiscountType
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OffersQuery.Offer) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        writer.name("pk")
        IntAdapter.toJson(writer, customScalarAdapters, value.pk)
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("variety")
        LabelAdapter.toJson(writer, customScalarAdapters, value.variety)
        writer.name("rate")
        DoubleAdapter.toJson(writer, customScalarAdapters, value.rate)
        writer.name("validFrom")
        ValueScalarAdapter.nullable().toJson(writer, customScalarAdapters, value.validFrom)
        writer.name("validTo")
        ValueScalarAdapter.nullable().toJson(writer, customScalarAdapters, value.validTo)
        // No name is written before this call, so country, campaignType and displayOperators
        // appear at the same level as pk and rate.
        if (value.onCountryDiscountType != null) {
            CountryCampaignAdapter.toJson(writer, customScalarAdapters, value.onCountryDiscountType)
        }
    }
}
