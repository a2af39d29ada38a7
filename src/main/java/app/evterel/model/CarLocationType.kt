package app.evterel.model

/** Where a car charger list's locations come from. */
typealias CarLocationType = app.charging6.PlaceSource
