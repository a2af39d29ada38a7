/*
 * Exposes the in-memory location data source through ConfigProvider. loadConfig and
 * currentLocation both return the source's current value, which may be null, and environment calls
 * observe() anew on every read.
 */
package location

import app.analytics2.ConfigProvider
import app.plunge.data.UserCurrentLocationInMemoryDataSource
import jq.g_2
import navigation.LatLng

class UserCurrentLocationRepository(
    private val userCurrentLocationInMemoryDataSource: UserCurrentLocationInMemoryDataSource
) : ConfigProvider {

    override suspend fun loadConfig(): LatLng? {
        return userCurrentLocationInMemoryDataSource.current()
    }

    override val environment: g_2<LatLng?>
        get() = userCurrentLocationInMemoryDataSource.observe()

    override fun currentLocation(): LatLng? {
        return userCurrentLocationInMemoryDataSource.current()
    }
}
