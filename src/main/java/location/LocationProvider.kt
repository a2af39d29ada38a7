package location

/**
 * A source of location updates that starts on demand.
 */
interface LocationProvider {
    fun start()
}
