/*
 * Converts AffiliatesCountryDiscountCampaignTypeChoices between its constants and the raw value
 * sent in JSON.
 */
package app.adapter

import app.graphql2.AffiliatesCountryDiscountCampaignTypeChoices
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object TokenAdapter : Adapter<AffiliatesCountryDiscountCampaignTypeChoices> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AffiliatesCountryDiscountCampaignTypeChoices {
        // Expects a non-null token, since `!!` throws on null, and takes the matching constant
        // from fromRawValue.
        return AffiliatesCountryDiscountCampaignTypeChoices.fromRawValue(reader.nextString()!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AffiliatesCountryDiscountCampaignTypeChoices) {
        // Writes rawValue, the same form fromJson parses.
        writer.value(value.rawValue)
    }
}
