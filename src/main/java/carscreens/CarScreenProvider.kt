package carscreens

/** A car screen's provider, as the in-app charging session's provider names it. */
typealias CarScreenProvider = carscreen.CarScreenProvider
