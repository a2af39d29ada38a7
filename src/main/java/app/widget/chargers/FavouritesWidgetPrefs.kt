/*
 * Reads and writes the favourites widget's state in a Preferences store under four fixed keys.
 * saveState turns location entities into serializable WidgetChargingLocation items, stores them as
 * one JSON array string, stamps the current time and clears the refreshing flag. loadState reads
 * those keys back into a WidgetState.
 */
package app.widget.chargers

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import app.charging6.EvteRel
import co.touchlab.kermit.Logger
import kotlinx.datetime.Clock
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

object FavouritesWidgetPrefs {

    fun loadState(prefs: Preferences): WidgetState {
        // Missing keys fall back to an empty timestamp and false flags, so a never-saved widget
        // loads as empty, unauthenticated and not loading.
        val createdAt = prefs[stringPreferencesKey("favouritesWidgetCreatedAtKey")] ?: ""
        val isAuthed = prefs[booleanPreferencesKey("favouritesWidgetAuthedKey")] ?: false
        val isLoading = prefs[booleanPreferencesKey("favouritesWidgetRefreshingKey")] ?: false
        val locations = try {
            // saveState records an empty list as an empty string, so that value maps to emptyList
            // without parsing.
            prefs[stringPreferencesKey("favouritesWidgetLocationsKey")]?.takeIf { it.isNotEmpty() }?.let {
                Json.decodeFromString<Array<WidgetChargingLocation>>(it).toList()
            } ?: emptyList()
        } catch (
            exception: Exception,
        ) {
            // Malformed JSON yields an empty list instead of failing the load; the other fields
            // are still used.
            Logger.e(exception) { "Failed to parse saved widget discounts" }
            listOf()
        }
        return WidgetState(WidgetChargingLocations(locations, isAuthed, createdAt), loading = isLoading)
    }

    fun saveState(
        prefs: MutablePreferences,
        locations: List<EvteRel>,
        isAuthed: Boolean,
    ) {
        val locs = locations.map {
            WidgetChargingLocation(
                address = it.address ?: "",
                locationId = it.id,
                latLng = it.latLng,
                chargingSpeed = it.maxSpeedInKw,
            )
        }
        try {
            val stringValue = if (locs.isNotEmpty()) Json.encodeToString(locs) else ""
            prefs[stringPreferencesKey("favouritesWidgetLocationsKey")] = stringValue
        } catch (exception: Exception) {
            Logger.e(exception) { "Failed to save widget locations" }
        }
        // If encoding threw above, the earlier locations string stays while the timestamp still
        // updates.
        prefs[stringPreferencesKey("favouritesWidgetCreatedAtKey")] = Clock.System.now().toString()
        prefs[booleanPreferencesKey("favouritesWidgetAuthedKey")] = isAuthed
        // Saving always ends the refreshing state.
        prefs[booleanPreferencesKey("favouritesWidgetRefreshingKey")] = false
    }
}
