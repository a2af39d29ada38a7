package app.analytics2

/** The user's current location as the car's charger lists and charger info name its provider. */
typealias ConfigProvider = UserCurrentLocationProvider
