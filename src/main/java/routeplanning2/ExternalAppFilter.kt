/*
 * Lists the navigation apps that pass the permission check for the current platform, optionally
 * keeping only those that support lat/lon links. The identifier that is checked is the URI scheme
 * on iOS and the package name on Android.
 */
package routeplanning2

import app.analytics2.AppContext
import app.analytics2.PermissionChecker
import app.charging6.NavigationApp

class ExternalAppFilter(
    private val appConfigFetcher: AppContext,
    private val externalAppProvider: PermissionChecker,
) {
    fun filterApps(latLonOnly: Boolean = false): List<NavigationApp> {
        val permittedApps = NavigationApp.entries.filter { app ->
            val identifier = when (appConfigFetcher.platform) {
                AppContext.Platform.IOS -> app.uriScheme()
                AppContext.Platform.ANDROID -> app.packageName()
                // The automotive template has no identifier, so no app qualifies there.
                AppContext.Platform.ANDROID_AUTOMOTIVE_TEMPLATE -> null
            }
            // A null identifier or a denied check both exclude the app.
            identifier?.let { externalAppProvider.hasPermission(it) } == true
        }

        return if (latLonOnly) {
            permittedApps.filter { it.supportsLatLonLink }
        } else {
            permittedApps
        }
    }
}
