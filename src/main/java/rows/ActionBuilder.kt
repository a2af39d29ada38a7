package rows

/** The car templates' builders, as the filter option screen names them. */
typealias ActionBuilder = app.carui.ActionBuilder
