package app.cyrivia

/** A planned route, as the saved route's lookup names it. */
typealias CyriVia = app.routing.model.RoutePlan

/** The result flows' Result, which the saved route's lookup returns. */
typealias Result<T> = result.Result<T>
