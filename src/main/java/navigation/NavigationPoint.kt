/*
 * A named route stop whose title and charger id may be absent.
 */
package navigation

data class NavigationPoint(
    val title: String?,
    val coordinates: LatLng,
    val chargerId: String?,
)
