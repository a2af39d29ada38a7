package car.screen

/** A car screen, as the in-app charging connector list names it. */
typealias BaseScreen = carscreen.BaseScreen
