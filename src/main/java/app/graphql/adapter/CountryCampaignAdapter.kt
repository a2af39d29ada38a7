/*
 * Reads and writes the extra fields of a country discount offer: country, campaignType and
 * displayOperators. CountryDiscountAdapter2 calls fromJson after rewinding its reader, so this
 * adapter scans the same offer object and picks out only these three keys. toJson is also called
 * in the middle of that adapter's object, so it writes names and values without opening or closing
 * an object of its own.
 */
package app.graphql.adapter

import app.adapter.TokenAdapter
import app.graphql2.AffiliatesCountryDiscountCampaignTypeChoices
import app.graphql3.OffersQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object CountryCampaignAdapter : Adapter<OffersQuery.OnCountryDiscountType> {
    /**
     * Each entry's position is the number the when branches below match on, so reordering this
     * list changes which field each branch fills.
     */
    private val RESPONSE_FIELDS = listOf("country", "campaignType", "displayOperators")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OffersQuery.OnCountryDiscountType {
        var country: OffersQuery.Country? = null
        var campaignType: AffiliatesCountryDiscountCampaignTypeChoices? = null
        var displayOperators: OffersQuery.DisplayOperators? = null

        while (true) {
            when (reader.selectName(RESPONSE_FIELDS)) {
                0 -> {
                    // Unlike displayOperators, no nullable() wrapper is applied here; obj() makes
                    // CountryCodeAdapter consume the nested country object.
                    country = CountryCodeAdapter.obj().fromJson(reader, customScalarAdapters)
                }
                1 -> {
                    // TokenAdapter turns the raw value into the
                    // AffiliatesCountryDiscountCampaignTypeChoices type.
                    campaignType = TokenAdapter.fromJson(reader, customScalarAdapters)
                }
                2 -> {
                    displayOperators = EdgesResponseAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                }
                else -> {
                    break
                }
            }
        }

        // country and campaignType are required, and missingField throws for the first of them
        // whose key never appeared; displayOperators may stay null.
        @Suppress("UNCHECKED_CAST")
        return OffersQuery.OnCountryDiscountType(
            country = country ?: missingField(reader, "country"),
            campaignType = campaignType ?: missingField(reader, "campaignType"),
            displayOperators = displayOperators
        )
    }

    /**
     * The field order here matches RESPONSE_FIELDS, and displayOperators is written as JSON null
     * when it is null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OffersQuery.OnCountryDiscountType) {
        writer.name("country")
        CountryCodeAdapter.obj().toJson(writer, customScalarAdapters, value.country)
        writer.name("campaignType")
        TokenAdapter.toJson(writer, customScalarAdapters, value.campaignType)
        writer.name("displayOperators")
        EdgesResponseAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.displayOperators)
    }
}
