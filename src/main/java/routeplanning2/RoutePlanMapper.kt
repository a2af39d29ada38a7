/*
 * Turns the route plan state held in routePlanCache into values for display and navigation. Routes
 * come from sortedRoutes, and the selected one is found through the index kept in
 * mapRoutePathsRepository. Within a route, steps whose isWaypoint flag is true become turn points
 * and the others become charger pins. Saved routes take their origin and destination names from
 * the selected route's steps, while unsaved ones read them from the route calculator's ui state.
 */
package routeplanning2

import app.analytics2.StringFormatter
import app.chargers.MapRoutePathsRepository
import app.presentation.format.DistanceFormatter
import app.presentation.format.HoursMinutesDurationFormatter
import app.routeplan.ui.PathChargerViewState
import app.routeplan.ui.PathViewState
import app.routing.model.RouteCalculatorInput
import app.routing.model.RoutePlan
import app.strings.TranslationKey
import app.ui.RoutePlannerViewModel
import app.ui.RoutePlanViewModel
import navigation.LatLng
import navigation.NavigationPoint
import kotlin.time.Duration.Companion.seconds

class RoutePlanMapper(
    private val routePlanCache: RoutePlanViewModel,
    private val mapRoutePathsRepository:
    MapRoutePathsRepository,
    private val routeCalculatorCache: RoutePlannerViewModel,
    private val electroResources: StringFormatter,
    private val distanceHandler: DistanceFormatter,
    private val formatDurationAsHoursAndMinutesUseCase: HoursMinutesDurationFormatter,
) {
    private fun filterStepsByFlag(
        route: RoutePlan.Route,
        flag: Boolean,
    ): List<RoutePlan.RouteStep> {
        val routeSteps = getSteps(route)
        return routeSteps.filter { it.isWaypoint == flag }
    }

    /**
     * Flattens each step's path into one coordinate list in step order, reading latitude and
     * longitude at the positions given by pathIndices. Only Double and Int values are accepted, so
     * a point with any other type or a null coordinate is dropped. Null points and steps without a
     * path add nothing.
     */
    private fun collectStepPaths(route: RoutePlan.Route): List<LatLng> {
        val allPaths = mutableListOf<LatLng>()

        // Loop over the steps of the route
        for (step in route.steps) {
            (step.path as List<List<Any?>?>?)?.let { pathArray ->

                // Loop over the array of arrays
                val pathList =
                    pathArray.filterNotNull().mapNotNull { point ->
                        val lon = (
                            point[step.pathIndices.longitudeIndex]
                        ).let { number ->
                            when (number) {
                                is Double -> number

                                is Int -> number.toDouble()

                                else -> null
                            }
                        }

                        val lat = (point[step.pathIndices.latitudeIndex]).let { number ->
                            when (number) {
                                is Double -> number

                                is Int -> number.toDouble()

                                else -> null
                            }
                        }
                        point.let {
                            if (lat != null && lon != null) {
                                LatLng(lat, lon)
                            } else {
                                null
                            }
                        }
                    }

                allPaths.addAll(pathList)
            }
        }

        return allPaths // Aggregate all of them
    }

    /**
     * Returns null when the route has fewer than three steps and otherwise drops the first and
     * last steps; for example, five steps give the points at indices 1 to 3.
     */
    fun getIntermediatePoints(route: RoutePlan.Route): List<NavigationPoint>? {
        return getSteps(route)
            .takeIf { it.size >= 3 }
            ?.let { steps ->

                steps
                    .slice(1..steps.lastIndex - 1)
                    .map { step ->
                        val name =
                            step.name
                        val coordinates =
                            LatLng(step.latitude, step.longitude)
                        // The ejn location id is preferred and the eco id is the fallback; the
                        // result is null when the step has no charger or neither id is set.
                        val evId =
                            step.charger?.ejnChargingLocationId
                                ?: step.charger?.ecoChargingLocationId
                        NavigationPoint(
                            name,
                            coordinates,
                            evId,
                        )
                    }
            }
    }

    fun getOriginPlace(): RouteCalculatorInput.Location2 =
        if (isSavedRoute()) {
            // A saved route's title is the text before the first comma of the first step's name,
            // so "A, B" gives "A", and it is empty when no route is selected.
            val adress =
                getSelectedRoute()?.steps?.first()?.name?.split(",")?.first() ?: ""
            RouteCalculatorInput.Location2(title = adress, isCurrentLocation = false)
        } else {
            routeCalculatorCache.uiState.firstLocation
        }

    fun getSelectedRoute(): RoutePlan.Route? {
        val currentIndex = mapRoutePathsRepository.selectedRouteIndex
        // Null when the plan state has no routes.
        return getRoutes()?.get(currentIndex)
    }

    fun getStepPoints(route: RoutePlan.Route): List<PathChargerViewState> =
        filterStepsByFlag(
            route,
            flag = false,
        ).map { step ->
            val position = LatLng(step.latitude, step.longitude)
            // Pin text uses the same ejn-then-eco order as the navigation points, and isEjnCharger
            // is true only when an ejn id is present.
            val pinText =
                step.charger?.ejnChargingLocationId ?: step.charger?.ecoChargingLocationId
            val isEjnCharger =
                step.charger?.ejnChargingLocationId != null
            PathChargerViewState(position, pinText, isEjnCharger)
        }

    fun resetRoutePlan() = routePlanCache.resetToInitial()

    fun getTurnPoints(route: RoutePlan.Route): List<NavigationPoint> =
        filterStepsByFlag(
            route,
            flag = true,
        ).map { step ->
            val name =
                step.name
            val coordinates =
                LatLng(step.latitude, step.longitude)
            val evId =
                step.charger?.ejnChargingLocationId
                    ?: step.charger?.ecoChargingLocationId
            NavigationPoint(
                name,
                coordinates,
                evId,
            )
        }

    fun isSavedRoute(): Boolean = routePlanCache.routePlanState.isSavedRoute

    fun isFirstIndex(index: Int) = index == 0

    fun getSteps(route: RoutePlan.Route): List<RoutePlan.RouteStep> = route.steps

    /**
     * Returns null rather than an empty string when formatDuration yields nothing, as it does for
     * a null charge duration.
     */
    fun getRouteLabel(route: RoutePlan.Route): String? =
        formatDuration(route.totalChargeDuration)
            .takeIf { it.isNotEmpty() }

    fun getRouteName(): String {
        val state = routePlanCache.routePlanState
        return state.planId
    }

    /**
     * Null seconds give an empty string; otherwise the count is wrapped as a Duration and passed
     * to the hours-and-minutes formatter.
     */
    fun formatDuration(seconds: Int?): String {
        return seconds?.let { duration ->
            formatDurationAsHoursAndMinutesUseCase
                .format(duration.seconds)
        } ?: ""
    }

    fun getStepInstruction(routeStep: RoutePlan.RouteStep): String {
        val stepInstruction = routeStep.name
        // An unnamed step falls back to the title of the calculator search location at its
        // waypointIdx. If waypointIdx is null the result is an empty string, and if the index is
        // out of range the empty name is kept.
        return if (stepInstruction.isEmpty()) {
            routeStep.waypointIdx
                ?.let { index ->
                    val pin = (routeCalculatorCache.uiState as RouteCalculatorInput).searchLocations.getOrNull(index)
                    if (pin != null) {
                        pin.title
                    } else {
                        stepInstruction
                    }
                }
        } else {
            stepInstruction
        } ?: ""
    }

    /**
     * Counts the stops as all steps except the origin and the destination, so five steps give "3".
     */
    fun getStopsLabel(route: RoutePlan.Route): String =
        electroResources.format(
            TranslationKey.RoutePlanningStops,
            (route.steps.size - 2).toString(),
        )

    fun getRoutes(): List<RoutePlan.Route>? {
        val route = routePlanCache.routePlanState
        return route.sortedRoutes
    }

    fun getStepDescription(
        route: RoutePlan.Route,
        index: Int,
    ): String? {
        val currentSteps = getSteps(route)

        // The last step has no leg after it, so it gets null.
        return if (currentSteps.lastIndex == index) {
            null
        } else {
            val step = getSteps(route)[index]
            val durationText = formatDuration(step.driveDuration)
            // The distance in meters is truncated to a whole number and then divided by 1000, so
            // 12345.6 becomes 12.345; a missing distance shows as 0.0.
            val distanceText =
                (step.driveDistance?.toInt()?.toDouble()?.div(1000) ?: 0.0)

            val distanceTextWithUnit = distanceHandler.formatDistance(distanceText)
            "$durationText ($distanceTextWithUnit)"
        }
    }

    fun formatRouteDistance(route: RoutePlan.Route): String =
        distanceHandler.formatDistance(route.totalDistance.div(1000).toDouble())

    fun getDestinationPlace(): RouteCalculatorInput.Location2 =
        if (isSavedRoute()) {
            val adress =
                getSelectedRoute()?.steps?.last()?.name?.split(",")?.first() ?: ""
            RouteCalculatorInput.Location2(title = adress, isCurrentLocation = false)
        } else {
            routeCalculatorCache.uiState.lastLocation
        }

    /**
     * The total time is the drive duration plus the charge duration, both in seconds.
     */
    fun getRouteDuration(route: RoutePlan.Route) = formatDuration(route.totalDriveDuration + route.totalChargeDuration)

    fun isLastStep(
        route: RoutePlan.Route,
        index: Int,
    ): Boolean = index == getSteps(route).lastIndex

    /**
     * Builds one map path per route, and each path's id and selected flag come from its position
     * in the unsorted list. The sort is stable and orders false before true, so the selected route
     * comes last. When there are no routes the result is an empty list.
     */
    fun getRouteSummaries(): List<PathViewState> =
        getRoutes()
            ?.mapIndexed { index, route ->
                PathViewState(
                    path = collectStepPaths(route),

                    waypointCoordinates =
                        getTurnPoints(
                            route,
                        ).map { it.coordinates },

                    chargers = getStepPoints(route),
                    isSelectedRoute = mapRoutePathsRepository.selectedRouteIndex == index,
                    id = index,
                )
            }?.sortedWith(Comparator { o1, o2 -> compareValues(o1.isSelectedRoute, o2.isSelectedRoute) }) ?: emptyList()
}
