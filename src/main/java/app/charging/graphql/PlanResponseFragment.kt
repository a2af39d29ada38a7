/*
 * Holds the typed result of a route plan as nested immutable data classes. A response with a
 * status wraps a Result, whose optional list of routes holds Steps, and each Step may point to a
 * Charger. In the adapters for PlanResponse, PathIndices and Charger, each non-null property is
 * one whose absence fails the read.
 */
package app.charging.graphql


import com.apollographql.apollo.api.Fragment
data class PlanResponseFragment(
  val planResponse: PlanResponse
) : Fragment.Data {
  data class PlanResponse(
    val result: Result,
    val status: String
  )

  data class Result(
    val pathIndices: PathIndices?,
    val planUuid: String,
    val routes: List<Route>?
  )

  data class PathIndices(
    val lat: Int,
    val lon: Int,
    val socPerc: Int
  )

  data class Route(
    val steps: List<Step>,
    val isValidRoute: Boolean,
    val totalDist: Int,
    val totalChargeDuration: Int,
    val totalDriveDistance: Double?,
    val totalDriveDuration: Int,
    val averageConsumption: Double?,
    val totalEnergyUsed: Double?
  )

  data class Step(
    val driveDist: Int?,
    val driveDuration: Int?,
    val chargeDuration: Int?,
    val departurePerc: Int,
    val arrivalPerc: Int,
    val name: String,
    val path: List<Any>?,
    val lat: Double,
    val lon: Double,
    val isCharger: Boolean,
    val isWaypoint: Boolean,
    val waypointIdx: Int?,
    val charger: Charger?
  )

  data class Charger(
    val ejnChargingLocationId: String?,
    val ecoChargingLocationId: String?,
    val networkName: String,
    val locationid: String
  )
}
