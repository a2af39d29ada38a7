/*
 * Marks one charger on a route path; the charge point id may be null.
 */
package app.routeplan.ui

import navigation.LatLng

data class RoutePlanPathChargerViewState(
    val coordinate: LatLng,
    val chargePointId: String?,
    val isEjnCharger: Boolean
)
