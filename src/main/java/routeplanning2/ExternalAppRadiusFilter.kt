/*
 * Lists the map providers that pass the permission check for the current platform and allow more
 * waypoints than requested. The identifier is the URI scheme on iOS and the package name on
 * Android, and there is none on the automotive template.
 */
package routeplanning2

import app.analytics2.AppContext
import app.analytics2.PermissionChecker
import app.charging6.MapProvider

class ExternalAppRadiusFilter(
    private val appConfigFetcher: AppContext,
    private val externalAppProvider: PermissionChecker,
) {
    fun filterAppsByRadius(minWaypoints: Int?): List<MapProvider> {
        val permittedApps = MapProvider.entries.filter { app ->
            val identifier = when (appConfigFetcher.platform) {
                AppContext.Platform.IOS -> app.uriScheme
                AppContext.Platform.ANDROID -> app.packageName
                AppContext.Platform.ANDROID_AUTOMOTIVE_TEMPLATE -> null
            }
            identifier?.let { externalAppProvider.hasPermission(it) } == true
        }

        // The comparison is strict: with minWaypoints 3 a provider needs at least 4, and null
        // counts as 0.
        return permittedApps.filter { it.maxWaypoints > (minWaypoints ?: 0) }
    }
}
