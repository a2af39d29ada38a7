/*
 * Reads and writes the object that holds a country discount's campaign type. TokenAdapter converts
 * the campaignType member into an AffiliatesCountryDiscountCampaignTypeChoices value. fromJson
 * requires that member, and toJson writes it back as the only key.
 */
package app.graphql.adapter


import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import app.adapter.TokenAdapter
import app.graphql2.AffiliatesCountryDiscountCampaignTypeChoices
import app.graphql3.ChargingLocationQuery
object CampaignTypeWrapperAdapter: Adapter<ChargingLocationQuery.OnCountryDiscountType> {
    private val RESPONSE_NAMES = listOf("campaignType")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChargingLocationQuery.OnCountryDiscountType {
        var campaignType: AffiliatesCountryDiscountCampaignTypeChoices? = null
        while (true) {
            // Index 0 is the single entry of RESPONSE_NAMES. Any other result from selectName
            // leaves the loop.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> campaignType = TokenAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // missingField returns Nothing, so after this line campaignType is smart-cast to non-null.
        // An absent member ends parsing with that call's exception.
        if (campaignType == null) missingField(reader, "campaignType")
        return ChargingLocationQuery.OnCountryDiscountType(campaignType = campaignType)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChargingLocationQuery.OnCountryDiscountType) {
        writer.name("campaignType")
        TokenAdapter.toJson(writer, customScalarAdapters, value.campaignType)
    }
}
