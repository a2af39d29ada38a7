/*
 * Wraps Firebase Remote Config: fetchConfig applies the base class's settings and defaults and
 * then fetches, and the getters read the activated values.
 */
package result

import app.analytics2.AppContext
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig
import com.google.firebase.remoteconfig.remoteConfigSettings

/**
 * The app's remote config, on Firebase Remote Config, with the defaults and fetch interval of
 * RemoteConfigFetcher.
 */
class JuicyRemoteConfigClient(appConfigFetcher: AppContext) : RemoteConfigFetcher(appConfigFetcher) {

    private val remoteConfig = Firebase.remoteConfig

    fun fetchConfig() {
        remoteConfig.setConfigSettingsAsync(remoteConfigSettings {
            // The setting is in seconds, so the interval is divided by 1000 and truncated; 90,500
            // gives 90.
            minimumFetchIntervalInSeconds = fetchInterval() / 1000
        })
        remoteConfig.setDefaultsAsync(defaultParams())
        fetchAndActivate()
    }

    fun fetchAndActivate() {
        remoteConfig.fetchAndActivate().addOnCompleteListener { task ->
            if (task.isSuccessful) logFetchSuccess() else logFetchFailure(task.exception?.message.orEmpty())
        }
    }

    fun getBoolean(key: String): Boolean = remoteConfig.getBoolean(key)

    /**
     * toInt keeps only the low 32 bits, so a value outside the Int range wraps.
     */
    fun getInt(key: String): Int = remoteConfig.getLong(key).toInt()

    fun getString(key: String): String = remoteConfig.getString(key)
}
