/*
 * Decides whether each feature is on for the current user by matching their stored country against
 * a comma-separated country list read from remote config. Every public check passes its own config
 * key and a fallback of false to one shared helper.
 */
package app.charging3

import app.common.extensions.containsIgnoreCase
import app.common.extensions.splitCommaSeparated
import result.JuicyRemoteConfigClient
import settingsstore.StoredStringSetting

class CountryFeatureFlags(
    private val juicyRemoteConfigClient: JuicyRemoteConfigClient,
    private val userCountryKeyValueService: StoredStringSetting,
) {
    companion object {
        private val defaultCountries = listOf("GBR")
        /**
         * Pairs each remote config key read below with a default list containing only "GBR".
         */
        val featureCountries = mapOf(
            "addEVByRegistrationEnabledCountries" to defaultCountries,
            "paymentOptionSelectionEnabledCountries" to defaultCountries,
            "v1SubscriptionsEnabledCountries" to defaultCountries,
            "pricingBlogLinkEnabledCountries" to defaultCountries,
            "evteRelAddInfoEnabledCountries" to defaultCountries,
            "plungePricingOffersEnabledCountries" to defaultCountries,
        )
    }

    /**
     * If the config list is empty, the feature is off for everyone. Otherwise a missing stored
     * country falls back to defaultValue, which every caller here passes as false. For example, a
     * config value of "GBR,IRL" and a stored "irl" match through the case-ignoring lookup and give
     * true.
     */
    private fun isEnabledForCountry(key: String, defaultValue: Boolean): Boolean {
        val enabledCountries = juicyRemoteConfigClient.getString(key).splitCommaSeparated()
        return when {
            enabledCountries.isEmpty() -> false
            else -> userCountryKeyValueService.value?.let { enabledCountries.containsIgnoreCase(it) }
                ?: defaultValue
        }
    }

    fun isAddEvByRegistrationEnabled(): Boolean {
        return isEnabledForCountry("addEVByRegistrationEnabledCountries", false)
    }

    fun isEvteRelAddInfoEnabled(): Boolean {
        return isEnabledForCountry("evteRelAddInfoEnabledCountries", false)
    }

    fun isPaymentOptionSelectionEnabled(): Boolean {
        return isEnabledForCountry("paymentOptionSelectionEnabledCountries", false)
    }

    fun isPlungePricingOffersEnabled(): Boolean {
        return isEnabledForCountry("plungePricingOffersEnabledCountries", false)
    }

    fun isPricingBlogLinkEnabled(): Boolean {
        return isEnabledForCountry("pricingBlogLinkEnabledCountries", false)
    }

    fun isV1SubscriptionsEnabled(): Boolean {
        return isEnabledForCountry("v1SubscriptionsEnabledCountries", false)
    }
}
