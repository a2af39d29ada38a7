package app.charging.graphql

import i6.a_2
import i6.b_2
import i6.z_2
import m6.f_2
import m6.g_2

object RouteAdapter : a_2<PlanResponseFragment.Route> {
  /**
   * This order fixes the index matched by each branch below and the order writeRoute emits.
   * Inserting a name shifts every later index, so the branches must move with it.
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

  override fun b(
    writer: g_2,
    customScalarAdapters: z_2,
    value: PlanResponseFragment.Route,
  ) {
    writeRoute(writer, customScalarAdapters, value)
  }

  override fun a(
    reader: f_2,
    customScalarAdapters: z_2,
  ): PlanResponseFragment.Route {
    var isValidRoute: Boolean? = null
    var steps: List<PlanResponseFragment.Step?>? = null
    var totalDist: Int? = null
    var totalChargeDuration: Int? = null
    var totalDriveDuration: Int? = null
    var totalDriveDistance: Double? = null
    var averageConsumption: Double? = null
    var totalEnergyUsed: Double? = null
    while (true) {
      // Indices follow ROUTE_FIELDS, so totalDriveDistance is 4 and totalDriveDuration is 5. That
      // is the reverse of how the locals above are declared.
      when (reader.x2(ROUTE_FIELDS)) {
        0 -> steps = b_2.a(b_2.b(b_2.d(StepAdapter, false))).a(reader, customScalarAdapters)
        1 -> isValidRoute = b_2.f.a(reader, customScalarAdapters)
        2 -> totalDist = b_2.b.a(reader, customScalarAdapters)
        3 -> totalChargeDuration = b_2.b.a(reader, customScalarAdapters)
        4 -> totalDriveDistance = b_2.j.a(reader, customScalarAdapters)
        5 -> totalDriveDuration = b_2.b.a(reader, customScalarAdapters)
        6 -> averageConsumption = b_2.j.a(reader, customScalarAdapters)
        7 -> totalEnergyUsed = b_2.j.a(reader, customScalarAdapters)
        else -> break
      }
    }
    // Five fields are checked by name after the loop. totalDriveDistance, averageConsumption and
    // totalEnergyUsed are never checked and can stay null.
    if (steps == null) {
      i6.f_2.a(reader, "steps")
    }
    if (isValidRoute == null) {
      i6.f_2.a(reader, "isValidRoute")
    }
    if (totalDist == null) {
      i6.f_2.a(reader, "totalDist")
    }
    if (totalChargeDuration == null) {
      i6.f_2.a(reader, "totalChargeDuration")
    }
    if (totalDriveDuration == null) {
      i6.f_2.a(reader, "totalDriveDuration")
    }
    // The arguments follow ROUTE_FIELDS order, not the declaration order of the locals.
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

  fun writeRoute(
    writer: g_2,
    customScalarAdapters: z_2,
    value: PlanResponseFragment.Route,
  ) {
    // Every name is written unconditionally, in ROUTE_FIELDS order.
    writer.b1("steps")
    b_2.a(b_2.b(b_2.d(StepAdapter, false))).d(writer, customScalarAdapters, value.steps)
    writer.b1("isValidRoute")
    b_2.f.b(writer, customScalarAdapters, value.isValidRoute)
    writer.b1("totalDist")
    b_2.b.b(writer, customScalarAdapters, value.totalDist)
    writer.b1("totalChargeDuration")
    b_2.b.b(writer, customScalarAdapters, value.totalChargeDuration)
    writer.b1("totalDriveDistance")
    b_2.j.b(writer, customScalarAdapters, value.totalDriveDistance)
    writer.b1("totalDriveDuration")
    b_2.b.b(writer, customScalarAdapters, value.totalDriveDuration)
    writer.b1("averageConsumption")
    b_2.j.b(writer, customScalarAdapters, value.averageConsumption)
    writer.b1("totalEnergyUsed")
    b_2.j.b(writer, customScalarAdapters, value.totalEnergyUsed)
  }
}
