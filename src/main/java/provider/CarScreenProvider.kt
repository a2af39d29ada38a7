package provider

/** Builds the car screen registered under one SOLDABEX_* key, as the charger info's provider names it. */
typealias CarScreenProvider = carscreen.CarScreenProvider
