package applinks

import app.chargepoint.NearestChargingLocationFetcher

// AppLinkHandler's name for the nearest-location use case's call.
internal suspend fun NearestChargingLocationFetcher.getNearestChargingLocationId(): String? =
    fetchNearestChargingLocationId()
