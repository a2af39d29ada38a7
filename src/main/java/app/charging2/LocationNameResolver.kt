/*
 * Returns the remote data's imageURL when its locations include the id, else null.
 */
package app.charging2

import app.datasource.LocalRemoteSource

class LocationNameResolver(
    private val repository: LocalRemoteSource,
) {
    fun getLocationName(locationId: String) = repository
        .fetchRemote()
        ?.takeIf { it.locations.contains(locationId) }
        ?.imageURL
}
