package savedroutes

/** A saved route, as the car's saved routes name it. */
typealias RouteItem = app.routing.model.RouteItem
