package carui

/** The car templates' action and icon builder, as the in-app charging status screen names it. */
typealias ActionBuilder = app.carui.ActionBuilder
