package app.model

/**
 * The map style the map shows; callers name it MapStyle and MapStyle2.
 */
typealias MapStyle = MapStyle2
