/*
 * Holds the three optional sources load can take a client from: an API key, a ready instance, or a
 * configuration.
 */
package belsarel

class ClientConfig(apiKey: String? = null, instance: com.amplitude.android.Amplitude? = null, config: com.amplitude.android.Configuration? = null) {
    val apiKey: String? = apiKey
    val instance: com.amplitude.android.Amplitude? = instance
    val config: com.amplitude.android.Configuration? = config
}
