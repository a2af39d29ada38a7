package screens

/** The car screens' base, as the filter option screen names it. */
typealias BaseScreen = carscreen.BaseScreen
