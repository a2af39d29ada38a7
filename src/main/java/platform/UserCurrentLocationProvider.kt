package platform

/** The user's current location, as the car's charger lists name it. */
typealias UserCurrentLocationProvider = app.analytics2.UserCurrentLocationProvider
