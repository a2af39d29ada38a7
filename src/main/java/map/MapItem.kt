/*
 * Defines the closed set of map-attribution menu rows, each pairing a link with a title derived
 * from its provider.
 */
package map

import app.account.ui.MapProvider
import app.account.ui.MenuItem
import app.account.ui.SettingsItemState
import app.account.ui.UrlItem

/**
 * Each subclass's title is a MapboxAttribution wrapping its own MapProvider, so instances of one
 * subclass differ only by url.
 */
sealed class MapItem(override val title: SettingsItemState) : MenuItem, UrlItem {

    data class Mapbox(override val url: String) : MapItem(SettingsItemState.MapboxAttribution(MapProvider.Mapbox))

    data class OpenStreetMap(override val url: String) : MapItem(SettingsItemState.MapboxAttribution(MapProvider.OpenStreetMap))

    data class Maxar(override val url: String) : MapItem(SettingsItemState.MapboxAttribution(MapProvider.Maxar))

    data class ImproveMapbox(override val url: String) : MapItem(SettingsItemState.MapboxAttribution(MapProvider.ImproveMapbox))
}
