package app.config2

import charging.SelvoVio
import kotlinx.serialization.json.Json
import result.JuicyRemoteConfigClient as RemoteConfigClient

class SelvoVioProvider(private val remoteConfigClient: RemoteConfigClient) {

    // Returns null when the config value is empty or cannot be parsed.
    fun loadSelvoVio(): SelvoVio? = remoteConfigClient.getString("selvoVio").takeIf { it.isNotEmpty() }?.let { selvoVioConfig ->
        try {
            // A JSON literal null also yields null; SerializationException extends
            // IllegalArgumentException, so malformed JSON lands here.
            Json.decodeFromString<SelvoVio?>(selvoVioConfig)
        } catch (e: IllegalArgumentException) {
            null
        }
    }
}
