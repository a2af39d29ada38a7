/*
 * Maps each AccessType to the string and icon resources for its car entry.
 */
package telvelor

import app.resources2.ResourceIds
import app.graphql3.CarStringResources

fun AccessType.titleRes(isLoggedIn: Boolean): Int =
    when (this) {
        AccessType.MAP -> CarStringResources.mapTitle
        // The dashboard alone has a different title when logged out.
        AccessType.DASHBOARD -> if (isLoggedIn) CarStringResources.dashboardTitle else CarStringResources.dashboardLoggedOutTitle
        AccessType.CHARGING_HISTORY -> CarStringResources.welviViaTitle
    }

fun AccessType.iconRes(): Int =
    when (this) {
        AccessType.MAP -> ResourceIds.mapIcon
        AccessType.DASHBOARD -> ResourceIds.dashboardIcon
        AccessType.CHARGING_HISTORY -> ResourceIds.welviViaIcon
    }
