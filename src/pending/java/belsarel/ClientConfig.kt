package belsarel

/**
 * When instance is set, load() uses it and ignores apiKey and config.
 */
class ClientConfig(apiKey: String? = null, instance: I5.a_2? = null, config: I5.c_2? = null) {
    val apiKey: String? = apiKey
    val instance: I5.a_2? = instance
    val config: I5.c_2? = config
}
