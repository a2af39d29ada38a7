package icons

/** The car screens' icons, as the charger info names them. */
typealias Icons = app.resources.Icons
