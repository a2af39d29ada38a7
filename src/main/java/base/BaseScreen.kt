package base

/** A car screen, as the charger info names it. */
typealias BaseScreen = carscreen.BaseScreen
