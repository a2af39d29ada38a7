// Stand-in for Mapbox Search's search engine (its forward search by text, its look-up of a chosen result, and the
// history of chosen results), which is not served here. Instead of Mapbox's servers it asks the place source of the
// backend stand-in on this machine: GET /places beside the app's server address (the setting `electricjuice.serverUrl`,
// http://127.0.0.1:PORT/graphql); without that setting there is no place source and every search fails. Places looked
// up by id join the history, which SearchSdk.init starts empty.
package searchsdk

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONObject

class PlaceAddress(
    val houseNumber: String?,
    val street: String?,
    val neighborhood: String?,
    val locality: String?,
    val postcode: String?,
    val place: String?,
    val district: String?,
    val region: String?,
)

/** A place found: [type] is its kind in lower case (poi, address, street, postcode, place...). */
class Place(val id: String, val name: String, val type: String, val latitude: Double, val longitude: Double, val address: PlaceAddress)

/** A place looked up, with the time (epoch milliseconds) of the look-up. */
class HistoryRecord(val place: Place, val timestamp: Long)

class PlaceSearchEngine {
    private val history = CopyOnWriteArrayList<HistoryRecord>()

    /**
     * The places that match [query], nearest to [proximity] (longitude, latitude) first where given, of the given
     * [types] and POI [categories] (null: any).
     */
    fun search(query: String, proximity: DoubleArray?, types: List<String>?, categories: List<String>?): List<Place> =
        get(
            listOfNotNull(
                "q" to query,
                proximity?.let { "proximity" to "${it[0]},${it[1]}" },
                types?.let { "types" to it.joinToString(",") },
                categories?.let { "categories" to it.joinToString(",") },
            )
        )

    /** The place with this id; it joins the history. */
    fun retrieve(id: String): Place =
        get(listOf("id" to id)).single().also { history.add(HistoryRecord(it, System.currentTimeMillis())) }

    fun history(): List<HistoryRecord> = history.toList()

    fun clearHistory() = history.clear()

    private fun get(params: List<Pair<String, String>>): List<Place> {
        val server = System.getProperty("electricjuice.serverUrl") ?: throw IOException("no place source on this machine")
        val query = params.joinToString("&") { (key, value) -> key + "=" + URLEncoder.encode(value, "UTF-8") }
        val connection = URL(server.substringBeforeLast('/') + "/places?" + query).openConnection() as HttpURLConnection
        try {
            if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                throw IOException("place source answered HTTP ${connection.responseCode}")
            }
            val features = JSONObject(connection.inputStream.bufferedReader().readText()).getJSONArray("features")
            return (0 until features.length()).map { features.getJSONObject(it).toPlace() }
        } finally {
            connection.disconnect()
        }
    }

    private fun JSONObject.text(key: String): String? = if (isNull(key)) null else getString(key)

    private fun JSONObject.toPlace(): Place {
        val address = getJSONObject("address")
        return Place(
            id = getString("id"),
            name = getString("name"),
            type = getString("type"),
            latitude = getDouble("latitude"),
            longitude = getDouble("longitude"),
            address = PlaceAddress(
                houseNumber = address.text("houseNumber"),
                street = address.text("street"),
                neighborhood = address.text("neighborhood"),
                locality = address.text("locality"),
                postcode = address.text("postcode"),
                place = address.text("place"),
                district = address.text("district"),
                region = address.text("region"),
            ),
        )
    }
}
