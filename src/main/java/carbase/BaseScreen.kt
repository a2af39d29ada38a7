package carbase

/** A car screen, as the in-app charging status screen names it. */
typealias BaseScreen = carscreen.BaseScreen
