/*
 * Derives a tariff category from a discount's variety and, for country discounts, from its
 * campaign type. Any case it does not recognise falls back to OTHER.
 */
package app.charging6

import app.graphql2.AffiliatesCountryDiscountCampaignTypeChoices
import app.graphql2.DiscountVariety
import co.touchlab.kermit.Logger

enum class TariffType {
    PLUNGE_PRICING,
    SUBSCRIPTION,
    OTHER;

    companion object {
        fun fromVariety(
            variety: DiscountVariety,
            campaignType: AffiliatesCountryDiscountCampaignTypeChoices?,
        ): TariffType = when (variety) {
            DiscountVariety.SUBSCRIPTION -> SUBSCRIPTION
            DiscountVariety.COUNTRY -> when (campaignType) {
                AffiliatesCountryDiscountCampaignTypeChoices.PLUNGE -> PLUNGE_PRICING
                AffiliatesCountryDiscountCampaignTypeChoices.OPERATOR_MARKETING -> OTHER
                // An unknown or missing campaign type on a country discount is logged as an error
                // but still yields OTHER rather than failing.
                AffiliatesCountryDiscountCampaignTypeChoices.UNKNOWN__, null -> {
                    Logger.e { "Country Discount has unhandled or null campaignType" }
                    OTHER
                }
            }
            else -> OTHER
        }
    }
}
