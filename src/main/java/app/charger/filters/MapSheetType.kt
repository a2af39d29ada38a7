package app.charger.filters

/**
 * What the map's bottom sheet shows. [peekHeight] is the fraction of the screen height the sheet
 * rests at.
 */
enum class MapSheetType(val peekHeight: Float?, val showDragHandle: Boolean) {
    MeldaVan(peekHeight = 0.5f, showDragHandle = false),
    RoutePlanner(peekHeight = 0.5f, showDragHandle = true),
    ChargingLocationsList(peekHeight = 0.5f, showDragHandle = true),
}
