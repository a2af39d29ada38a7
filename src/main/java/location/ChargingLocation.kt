package location

/** A charging location as the quick-charge selection names it. */
typealias ChargingLocation = app.charging6.ChargingLocationInfo
