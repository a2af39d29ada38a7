package app.car.screen

/** The car screen base, as the car's search names it. */
typealias BaseScreen = carscreen.BaseScreen
