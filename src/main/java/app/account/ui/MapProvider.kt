/*
 * Closed set of four map providers, each a singleton object.
 */
package app.account.ui

sealed class MapProvider {
    data object Mapbox : MapProvider()
    data object Maxar : MapProvider()
    data object ImproveMapbox : MapProvider()
    data object OpenStreetMap : MapProvider()
}
