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
            // The first turn point is the start and the last the destination; with a single turn
            // point both are the same point.
            NavigationCoordinates(
                isStartCurrentLocation = routePlanHandler.getOriginPlace().isCurrentLocation,
                startPoint = routePlanHandler.getTurnPoints(route)
                    .first(),
                destinationPoint = routePlanHandler.getTurnPoints(route)
                    .last(),
                waypoints = routePlanHandler.getIntermediatePoints(route),
            )
        } else {
            null
        }
}
