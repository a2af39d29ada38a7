package app.routes

/** A saved route, as the car's saved route rows name it. */
typealias RouteItem = app.routing.model.RouteItem
