package app.graphql.adapter

import app.adapter.TokenAdapter
import app.graphql2.AffiliatesCountryDiscountCampaignTypeChoices
import app.graphql3.ChargingLocationQuery
import i6.a_2
import i6.z_2
import m6.f_2
import m6.g_2

object CampaignTypeWrapperAdapter: a_2<ChargingLocationQuery.OnCountryDiscountType> {
    private val RESPONSE_NAMES = listOf("campaignType")

    override fun a(reader: f_2, customScalarAdapters: z_2): ChargingLocationQuery.OnCountryDiscountType {
        var campaignType: AffiliatesCountryDiscountCampaignTypeChoices? = null
        while (true) {
            when (reader.x2(RESPONSE_NAMES)) {
                // The enum choice is parsed by TokenAdapter, and the writer uses the same
                // adapter's toJson, so both directions share one mapping.
                0 -> campaignType = TokenAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Runs after the loop, so a missing "campaignType" is checked only once all keys are
        // consumed.
        if (campaignType == null) i6.f_2.a(reader, "campaignType")
        return ChargingLocationQuery.OnCountryDiscountType(campaignType = campaignType)
    }

    override fun b(writer: g_2, customScalarAdapters: z_2, value: ChargingLocationQuery.OnCountryDiscountType) {
        writer.b1("campaignType")
        TokenAdapter.toJson(writer, customScalarAdapters, value.campaignType)
    }
}
