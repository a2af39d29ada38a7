package app.alnovio

/**
 * Sets up the map SDK's HTTP service once a car session starts.
 */
interface HttpServiceInitializer {
    fun install()
}
