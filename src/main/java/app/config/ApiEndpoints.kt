package app.config

/**
 * The backend's addresses and API key. The server address is the setting
 * `electricjuice.serverUrl` (a system property, read when the endpoints are built) where it is
 * given, else the environment's own; the WebSocket address follows it.
 */
sealed class ApiEndpoints(defaultServerUrl: String, val apiKey: String) {

    val serverUrl: String = System.getProperty(SERVER_URL_SETTING) ?: defaultServerUrl

    val baseUrlWebsockets: String = serverUrl.replaceFirst("http", "ws")

    /** The map's charger vector tiles, from the server's host; the map's filters add the query. */
    val mapboxChargersBaseUrl: String = "${serverUrl.substringBeforeLast('/')}/tiles/chargers/{z}/{x}/{y}.mvt"

    /** The vector tiles of the regions of the selected discount event (its index among the upcoming events). */
    fun getDiscountsUrl(event: Int): String = "${serverUrl.substringBeforeLast('/')}/tiles/discounts/$event/{z}/{x}/{y}.mvt"

    class ProductionEndpoints : ApiEndpoints("https://api.evcharge.example/graphql", "YOUR_API_KEY")

    class StagingEndpoints : ApiEndpoints("https://api.staging.evcharge.example/graphql", "YOUR_STAGING_API_KEY")

    companion object {
        const val SERVER_URL_SETTING = "electricjuice.serverUrl"
    }
}
