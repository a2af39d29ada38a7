/*
 * Maps a route's JSON members to and from PlanResponseFragment.Route, and PlanAdapter applies it
 * to each element of a plan's routes list. fromJson collects eight members by their index in
 * ROUTE_FIELDS, then requires five of them before building the Route. writeRoute emits the same
 * eight names in the same order. Steps go through StepAdapter wrapped in obj() and list(), so
 * StepAdapter.fromJson parses each step object in turn.
 */
package app.charging.graphql


import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableDoubleAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
object RouteAdapter : Adapter<PlanResponseFragment.Route> {
  /**
   * Branch numbers in fromJson are positions in this list, which differ from the order the locals
   * are declared in: totalDriveDistance is 4 and totalDriveDuration is 5. Reordering this list
   * means renumbering the branches to match.
   */
  private val ROUTE_FIELDS = listOf(
    "steps",
    "isValidRoute",
    "totalDist",
    "totalChargeDuration",
    "totalDriveDistance",
    "totalDriveDuration",
    "averageConsumption",
    "totalEnergyUsed",
  )

  override fun toJson(writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PlanResponseFragment.Route,
  ) {
    writeRoute(writer, customScalarAdapters, value)
  }

  override fun fromJson(reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): PlanResponseFragment.Route {
    var isValidRoute: Boolean? = null
    var steps: List<PlanResponseFragment.Step>? = null
    var totalDist: Int? = null
    var totalChargeDuration: Int? = null
    var totalDriveDuration: Int? = null
    var totalDriveDistance: Double? = null
    var averageConsumption: Double? = null
    var totalEnergyUsed: Double? = null
    // A name read twice overwrites the first value; any selectName result outside 0 to 7 ends the
    // loop.
    while (true) {
      when (reader.selectName(ROUTE_FIELDS)) {
        0 -> steps = StepAdapter.obj().list().fromJson(reader, customScalarAdapters)
        1 -> isValidRoute = BooleanAdapter.fromJson(reader, customScalarAdapters)
        2 -> totalDist = IntAdapter.fromJson(reader, customScalarAdapters)
        3 -> totalChargeDuration = IntAdapter.fromJson(reader, customScalarAdapters)
        4 -> totalDriveDistance = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
        5 -> totalDriveDuration = IntAdapter.fromJson(reader, customScalarAdapters)
        6 -> averageConsumption = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
        7 -> totalEnergyUsed = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The checks run in this order and missingField throws at the first gap, so a route lacking
    // both totalDist and totalDriveDuration is reported as missing totalDist. totalDriveDistance,
    // averageConsumption and totalEnergyUsed use NullableDoubleAdapter and are not checked, so
    // they may be absent.
    if (steps == null) {
      missingField(reader, "steps")
    }
    if (isValidRoute == null) {
      missingField(reader, "isValidRoute")
    }
    if (totalDist == null) {
      missingField(reader, "totalDist")
    }
    if (totalChargeDuration == null) {
      missingField(reader, "totalChargeDuration")
    }
    if (totalDriveDuration == null) {
      missingField(reader, "totalDriveDuration")
    }
    return PlanResponseFragment.Route(
      steps,
      isValidRoute,
      totalDist,
      totalChargeDuration,
      totalDriveDistance,
      totalDriveDuration,
      averageConsumption,
      totalEnergyUsed,
    )
  }

  /**
   * Writes all eight names on every call and passes null doubles to NullableDoubleAdapter rather
   * than skipping the name, so the output carries the full member set that fromJson reads.
   */
  fun writeRoute(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PlanResponseFragment.Route,
  ) {
    writer.name("steps")
    StepAdapter.obj().list().toJson(writer, customScalarAdapters, value.steps)
    writer.name("isValidRoute")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.isValidRoute)
    writer.name("totalDist")
    IntAdapter.toJson(writer, customScalarAdapters, value.totalDist)
    writer.name("totalChargeDuration")
    IntAdapter.toJson(writer, customScalarAdapters, value.totalChargeDuration)
    writer.name("totalDriveDistance")
    NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.totalDriveDistance)
    writer.name("totalDriveDuration")
    IntAdapter.toJson(writer, customScalarAdapters, value.totalDriveDuration)
    writer.name("averageConsumption")
    NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.averageConsumption)
    writer.name("totalEnergyUsed")
    NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.totalEnergyUsed)
  }
}
