package car.navigation

/** What makes a car screen for a key, as the in-app charging connector list names it. */
typealias CarScreenProvider = carscreens.CarScreenProvider
