/*
 * Loads route plans from the GraphQL API and maps them into the app's RoutePlan model. Both public
 * methods send a mutation through the Apollo client held by the WebSocketRefresher and keep the
 * response out of the normalized cache. Each maps the response inside the flow, and flowOn runs
 * that upstream work on the IO dispatcher. mapRoute builds the plan, mapSection and mapItem
 * convert each route and its steps, and mapDetails converts a step's charger. One PathIndices
 * object is shared by every section and step of a plan.
 */
package route.data

import app.charging.graphql.PlanResponseFragment
import app.graphql2.RoutePlanInput
import app.graphql3.RefreshRouteMutation
import app.graphql3.RoutePlanMutation
import app.routing.model.RoutePlan
import app.routing.model.RoutePlan.PathIndices
import app.routing.model.RoutePlan.RouteCharger
import app.routing.model.RoutePlan.RoutePlanStatus
import app.routing.model.RoutePlan.Route as RouteSection
import app.routing.model.RoutePlan.RouteStep
import app.session2.WebSocketRefresher
import app.util.DispatcherProvider
import kotlinx.coroutines.flow.flowOn
import com.apollographql.apollo.cache.normalized.doNotStore
import result.transformFlow
import java.util.Locale

class RouteRepository(private val juicyApolloClient: WebSocketRefresher,
                      private val dispatcherProvider: DispatcherProvider) {

    /**
     * data and routePlan are force-unwrapped, so a response missing either throws a
     * NullPointerException inside the mapping lambda.
     */
    fun loadRoute(routeParams: RoutePlanInput) = juicyApolloClient.apolloClient
        .mutation(
            RoutePlanMutation(
                routeParams = routeParams,
            )
        )
        .doNotStore(true)
        .toFlow()
        .transformFlow { response ->
            mapRoute(response.data!!.routePlan!!.planResponseFragment.planResponse)
        }
        .flowOn(dispatcherProvider.io)

    /**
     * Uses the same pipeline as loadRoute, but refreshes an existing plan by its id and flags the
     * result as saved.
     */
    fun loadRouteById(routeId: String) = juicyApolloClient.apolloClient
        .mutation(
            RefreshRouteMutation(
                routeId = routeId,
            )
        )
        .doNotStore(true)
        .toFlow()
        .transformFlow { response ->
            mapRoute(response.data!!.refreshRoutePlan!!.planResponseFragment.planResponse, isSavedRoute = true)
        }
        .flowOn(dispatcherProvider.io)

    // #region map api
    private fun mapDetails(charger: PlanResponseFragment.Charger): RouteCharger {
        return RouteCharger(
            ejnChargingLocationId = charger.ejnChargingLocationId,
            ecoChargingLocationId = charger.ecoChargingLocationId,
            networkName = charger.networkName,
            locationId = charger.locationid
        )
    }

    private fun mapItem(step: PlanResponseFragment.Step, pathIndices: PathIndices) : RouteStep {
        return RouteStep(
            name = step.name,
            lat = step.lat,
            lon = step.lon,
            isCharger = step.isCharger,
            isWaypoint = step.isWaypoint,
            waypointIdx = step.waypointIdx,
            chargeDuration = step.chargeDuration,
            departurePerc = step.departurePerc,
            driveDist = step.driveDist,
            driveDuration = step.driveDuration,
            arrivalPerc = step.arrivalPerc,
            path = step.path,
            pathIndices = pathIndices,
            charger = step.charger?.let { mapDetails(it) },
        )
    }

    private fun mapSection(route : PlanResponseFragment.Route, pathIndices: PathIndices) : RouteSection {
        return RouteSection(
            steps = route.steps.mapNotNull {
                it?.let { step -> mapItem(step, pathIndices) }
            },
            isValidRoute = route.isValidRoute,
            totalDist = route.totalDist,
            totalChargeDuration = route.totalChargeDuration,
            totalDriveDuration = route.totalDriveDuration,
            totalEnergyUsed = route.totalEnergyUsed,
            averageConsumption = route.averageConsumption
        )
    }

    private fun mapRoute(planResponse: PlanResponseFragment.PlanResponse, isSavedRoute: Boolean = false) : RoutePlan {
        val result : PlanResponseFragment.Result = planResponse.result

        // Sections are only mapped when the response carries path indices
        val routeSections = result.pathIndices?.let { pathIndices ->
            val mappedPathIndices = PathIndices(
                lat = pathIndices.lat,
                lon = pathIndices.lon,
                socPerc = pathIndices.socPerc
            )
            // A null routes list gives null sections, and null route entries are skipped rather
            // than failing.
            result.routes?.mapNotNull { route ->
                route?.let {
                    mapSection(route, mappedPathIndices)
                }
            }
        }

        // The status string is upper-cased with Locale.ROOT so the case mapping does not depend on
        // the device language, so "ok" becomes "OK". A name with no matching RoutePlanStatus
        // constant makes valueOf throw IllegalArgumentException.
        val status = RoutePlanStatus.valueOf(planResponse.status.uppercase(Locale.ROOT))

        val planId : String = result.planUuid

        // isSaved is true only for plans loaded through loadRouteById.
        return RoutePlan(
            result = routeSections,
            status = status,
            planId = planId,
            isSaved = isSavedRoute,
        )
    }
}
