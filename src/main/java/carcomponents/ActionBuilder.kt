package carcomponents

/** The car templates' builders, as the filter menu names them. */
typealias ActionBuilder = app.carui.ActionBuilder
