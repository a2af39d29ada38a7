package app.car

/** Builds the car screen registered under one SOLDABEX_* key. */
typealias CarScreenProvider = carscreen.CarScreenProvider
