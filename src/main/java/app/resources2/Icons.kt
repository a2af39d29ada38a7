package app.resources2

/** The car screens' icons, as the car's profile names them. */
typealias Icons = app.resources.Icons
