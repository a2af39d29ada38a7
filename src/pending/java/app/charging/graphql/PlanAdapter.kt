package app.charging.graphql

import i6.a_2
import i6.b_2
import i6.z_2
import m6.f_2
import m6.g_2

object PlanAdapter : a_2<PlanResponseFragment.Result> {
  /**
   * A name's position in this list is the index x2 returns, so the branches below must stay in the
   * same order.
   */
  private val PLAN_FIELDS = listOf("pathIndices", "planUuid", "routes")

  override fun b(
    writer: g_2,
    customScalarAdapters: z_2,
    value: PlanResponseFragment.Result,
  ) {
    writePlan(writer, customScalarAdapters, value)
  }

  override fun a(
    reader: f_2,
    customScalarAdapters: z_2,
  ): PlanResponseFragment.Result {
    var pathIndices: PlanResponseFragment.PathIndices? = null
    var planUuid: String? = null
    var routes: List<PlanResponseFragment.Route?>? = null
    // The loop ends on the first index without a branch. A name read twice keeps its later value.
    while (true) {
      when (reader.x2(PLAN_FIELDS)) {
        0 -> pathIndices =
          b_2.b(b_2.d(PathIndicesAdapter, false)).a(reader, customScalarAdapters)

        1 -> planUuid = b_2.a.a(reader, customScalarAdapters)
        2 -> routes = b_2.b(b_2.a(b_2.b(b_2.d(RouteAdapter, false)))).a(reader, customScalarAdapters)
        else -> break
      }
    }
    // Only planUuid is checked here, so pathIndices and routes can reach the result as null.
    if (planUuid == null) {
      i6.f_2.a(reader, "planUuid")
    }
    return PlanResponseFragment.Result(pathIndices, planUuid, routes)
  }

  fun writePlan(
    writer: g_2,
    customScalarAdapters: z_2,
    value: PlanResponseFragment.Result,
  ) {
    writer.b1("pathIndices")
    b_2.b(b_2.d(PathIndicesAdapter, false)).b(writer, customScalarAdapters, value.pathIndices)
    writer.b1("planUuid")
    b_2.a.b(writer, customScalarAdapters, value.planUuid)
    writer.b1("routes")
    b_2.b(b_2.a(b_2.b(b_2.d(RouteAdapter, false)))).b(writer, customScalarAdapters, value.routes)
  }
}
