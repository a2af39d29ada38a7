package app.chargepoint

import app.plunge.data.UserCurrentLocationInMemoryDataSource
import navigation.LatLng

// NearestChargingLocationFetcher's name for the user's last known location.
internal fun UserCurrentLocationInMemoryDataSource.getCurrentLocation(): LatLng? = current()
