package app.charger.filters

/**
 * A request, held by the map destination until the map screen has acted on it, to open the map's
 * offers overlay (set when the overlay view model asks for it).
 */
enum class MapOverlayRequest {
    Open,
}
