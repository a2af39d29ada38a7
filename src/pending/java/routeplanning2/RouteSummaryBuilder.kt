package routeplanning2

import app.routing.model.RoutePlan
import navigation.NavigationCoordinates

class RouteSummaryBuilder(
    private val routePlanHandler: RoutePlanMapper,
) {
    fun buildRouteSummary(route: RoutePlan.Route) =
        if (routePlanHandler.getTurnPoints(route)
                .isNotEmpty()
        ) {
            // The first turn point becomes the destination and the last becomes the waypoint; with
            // a single turn point both are the same point.
            NavigationCoordinates(
                isCurrentLocation = routePlanHandler.getOriginPlace().isCurrentLocation,
                destination = routePlanHandler.getTurnPoints(route)
                    .first(),
                waypoint = routePlanHandler.getTurnPoints(route)
                    .last(),
                intermediateWaypoints = routePlanHandler.getIntermediatePoints(route),
            )
        } else {
            null
        }
}
