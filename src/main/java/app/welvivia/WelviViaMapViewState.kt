package app.welvivia

/**
 * The static map image of a charging receipt's location.
 */
data class WelviViaMapViewState(val staticMapUrl: String)
