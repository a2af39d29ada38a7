package app.graphql3

import app.charging.graphql.PlanResponseFragment
import app.graphql.RoutePlanSelection
import app.graphql.adapter.RouteParamsWriter
import app.graphql.adapter.RoutePlanAdapter2
import app.graphql2.CommonFields
import app.graphql2.RoutePlanInput

/**
 * As a data class, two mutations are equal when their routeParams are equal.
 */
data class RoutePlanMutation(
  val routeParams: RoutePlanInput,
) : i6.P_2<RoutePlanMutation.Data> {
  override fun a(): i6.a_2<Data> = i6.b_2.d(RoutePlanAdapter2, false, 1, null)

  override fun b(): String =
      "0581546a07c8fabf11f9e481344b32600f4cde01bb02af39d33d99933e3d4a3d"

  override fun f(): String = "RoutePlan"

  override fun c(): String = document()

  override fun d(
      writer: m6.g_2,
      customScalarAdapters: i6.z_2,
      withDefaultValues: Boolean,
  ) {
    // RouteParamsWriter writes the variables from this instance. routeParams is non-null to match
    // RoutePlanInput! in document().
    RouteParamsWriter.write(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun e(): i6.q_2 =
      i6.q_2.a_2("data", CommonFields.type)
         .d(RoutePlanSelection.getSelections())
         .b()

  public data class Data(
    val routePlan: RoutePlan?,
  ) : i6.P_2.a_2

  /**
   * Holds __typename alongside the fragment's fields. The fragment definition follows the
   * operation in document(), so both must stay in the same string.
   */
  public data class RoutePlan(
    val __typename: String,
    val planResponseFragment: PlanResponseFragment,
  )

  public companion object {
    public fun document(): String =
        "mutation RoutePlan(${'$'}routeParams: RoutePlanInput!) { routePlan(routeParams: ${'$'}routeParams) { __typename ...planResponseFragment } }  fragment planResponseFragment on RoutePlan { planResponse { result { pathIndices { lat lon socPerc } planUuid routes { steps { driveDist driveDuration chargeDuration departurePerc arrivalPerc name path lat lon isCharger isWaypoint waypointIdx charger { ejnChargingLocationId ecoChargingLocationId networkName locationid } } isValidRoute totalDist totalChargeDuration totalDriveDistance totalDriveDuration averageConsumption totalEnergyUsed } } status } }"
  }
}
