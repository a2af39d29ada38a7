package navigation

/** Builds the car screen registered under one SOLDABEX_* key, as the car's sign-in factories name it. */
typealias CarScreenProvider = carscreen.CarScreenProvider
