package app.charger.filters

/**
 * Screen the charger finder is showing, with its display settings.
 */
sealed class ScreenDestination(
    val primaryFlag: Boolean = true,
    val secondaryFlag: Boolean = true,
    val fraction: Float = 0.45f,
) {
    /**
     * Both flags off. The fraction keeps the 0.45 default shared by every destination.
     */
    data object LocationDrawer : ScreenDestination(primaryFlag = false, secondaryFlag = false)

    data object LocationLists : ScreenDestination()

    data object RoutePlanner : ScreenDestination()
}
