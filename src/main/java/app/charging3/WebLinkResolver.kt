/*
 * Turns a Destination into the URL to open, using a per-country remote config override when one is
 * set and appending the destination's query parameters.
 */
package app.charging3

import result.JuicyRemoteConfigClient
import settingsstore.StoredStringSetting

class WebLinkResolver(
    private val remoteConfigClient: JuicyRemoteConfigClient,
    private val userCountryKeyValueService: StoredStringSetting,
) {
    fun buildUrl(destination: Destination): String {
        // A remote config value per destination and country overrides the built-in URL.
        val key = "web_${destination.name}_${userCountryKeyValueService.value ?: "GBR"}"
        var url = remoteConfigClient.getString(key).ifEmpty { destination.url }
        destination.toQueryParams()?.let { params ->
            val separator = if (url.contains("?")) "&" else "?"
            url += params.entries.joinToString(
                prefix = separator,
                separator = "&"
            ) { (key, value) -> "$key=$value" }
        }
        return url

    }
}
