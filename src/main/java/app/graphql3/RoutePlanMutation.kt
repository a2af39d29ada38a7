/*
 * Describes the GraphQL mutation that plans a route from one RoutePlanInput object. The reply is
 * parsed into a RoutePlan holding its __typename and the planResponseFragment data. The Apollo
 * runtime takes the document, name and id from the constant methods. It writes routeParams through
 * serializeVariables and parses the reply with adapter(). rootField anchors a prebuilt selection
 * set at the mutation root type. That selection set must match the fields that document() requests
 * through the fragment.
 */
package app.graphql3


import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.charging.graphql.PlanResponseFragment
import app.graphql.RoutePlanSelection
import app.graphql.adapter.RouteParamsWriter
import app.graphql.adapter.RoutePlanAdapter2
import app.graphql2.CommonFields
import app.graphql2.RoutePlanInput

data class RoutePlanMutation(
  val routeParams: RoutePlanInput,
) : Mutation<RoutePlanMutation.Data> {
  override fun adapter(): Adapter<Data> = RoutePlanAdapter2.obj()

  override fun id(): String =
      "0581546a07c8fabf11f9e481344b32600f4cde01bb02af39d33d99933e3d4a3d"

  override fun name(): String = "RoutePlan"

  override fun document(): String = Companion.document()

  override fun serializeVariables(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean,
  ) {
    // The whole mutation is passed to a shared writer, which emits routeParams as the single
    // required input object.
    RouteParamsWriter.write(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun rootField(): CompiledField =
      CompiledField.Builder("data", CommonFields.mutationType)
         .selections(RoutePlanSelection.INSTANCE.selections)
         .build()

  public data class Data(
    val routePlan: RoutePlan?,
  ) : Mutation.Data

  /**
   * The fragment's fields are held as a nested object rather than being copied onto this class, so
   * code that uses the plan reads them through planResponseFragment.
   */
  public data class RoutePlan(
    val __typename: String,
    val planResponseFragment: PlanResponseFragment,
  )

  public companion object {
    /**
     * The operation text is followed by the fragment definition in the same string. The mutation
     * selects only __typename plus the fragment, and the fragment holds the full plan: path
     * indices, routes with their steps and chargers, totals, and a status.
     */
    public fun document(): String =
        "mutation RoutePlan(${'$'}routeParams: RoutePlanInput!) { routePlan(routeParams: ${'$'}routeParams) { __typename ...planResponseFragment } }  fragment planResponseFragment on RoutePlan { planResponse { result { pathIndices { lat lon socPerc } planUuid routes { steps { driveDist driveDuration chargeDuration departurePerc arrivalPerc name path lat lon isCharger isWaypoint waypointIdx charger { ejnChargingLocationId ecoChargingLocationId networkName locationid } } isValidRoute totalDist totalChargeDuration totalDriveDistance totalDriveDuration averageConsumption totalEnergyUsed } } status } }"
  }
}
