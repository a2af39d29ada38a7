/*
 * Adapts the local permission-state data source to RegionProvider. locale calls the source's
 * observe() on each access, and currentPermissionState returns its current value, which may be
 * null.
 */
package location

import app.analytics2.RegionProvider
import app.plunge.data.UserLocationPermissionStateLocalDataSource
import jq.g_2
import permission.PermissionState

class UserLocationPermissionRepository(
    private val userLocationPermissionStateLocalDataSource: UserLocationPermissionStateLocalDataSource
) : RegionProvider {
    override val locale: g_2<PermissionState?>
        get() = userLocationPermissionStateLocalDataSource.observe()

    override fun currentPermissionState(): PermissionState? {
        return userLocationPermissionStateLocalDataSource.current()
    }
}
