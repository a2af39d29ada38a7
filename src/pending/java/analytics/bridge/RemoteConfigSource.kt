package analytics.bridge

import app.analytics2.AppContext
import com.google.android.gms.tasks.Task
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig
import com.google.firebase.remoteconfig.remoteConfigSettings
import result.RemoteConfigFetcher
import result.RemoteConfigProvider

class RemoteConfigSource(
    appConfigFetcher: AppContext
) : RemoteConfigFetcher(appConfigFetcher), RemoteConfigProvider {

    override fun initialize() {
        val settings = remoteConfigSettings {
            minimumFetchIntervalInSeconds = fetchInterval()
        }
        val firebase = Firebase
        // Settings and defaults are applied before fetch() starts.
        firebase.remoteConfig.setConfigSettingsAsync(settings)
        firebase.remoteConfig.setDefaultsAsync(defaultParams())
        fetch()
    }

    override fun getBoolean(key: String): Boolean = Firebase.remoteConfig.getBoolean(key)

    override fun getInt(key: String): Int = Firebase.remoteConfig
        .getLong(key)
        .toInt()

    override fun fetch() {
        // Completes asynchronously. The outcome is handled in onFetchComplete.
        Firebase.remoteConfig
            .fetchAndActivate()
            .addOnCompleteListener { task -> onFetchComplete(task) }
    }

    override fun getString(key: String): String = Firebase.remoteConfig.getString(key)

    private fun onFetchComplete(task: Task<*>) {
        if (task.isSuccessful) {
            onFetchSuccess()
        } else {
            // A failed task passes its exception message, which may be null.
            onFetchFailure(task.exception?.message)
        }
    }
}
