package telvelor

import app.graphql3.CarStringResources
import app.resources2.ResourceIds

/**
 * The phone app's top-level tabs, in the order the navigation bar shows them.
 */
enum class AppDestination {
    MAP,
    CHARGING_HISTORY,
    DASHBOARD,
}

val AppDestination.labelRes: Int
    get() = when (this) {
        AppDestination.MAP -> CarStringResources.mapTitle
        AppDestination.CHARGING_HISTORY -> CarStringResources.welviViaTitle
        AppDestination.DASHBOARD -> CarStringResources.dashboardTitle
    }

/**
 * The resources hold one icon per tab, so the alternate set is the same one.
 */
fun AppDestination.iconRes(useAlternateNavIcons: Boolean): Int =
    when (this) {
        AppDestination.MAP -> ResourceIds.mapIcon
        AppDestination.CHARGING_HISTORY -> ResourceIds.welviViaIcon
        AppDestination.DASHBOARD -> ResourceIds.dashboardIcon
    }
