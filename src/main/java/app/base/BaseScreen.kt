package app.base

/** The car screen base, as the car's profile names it. */
typealias BaseScreen = carscreen.BaseScreen
