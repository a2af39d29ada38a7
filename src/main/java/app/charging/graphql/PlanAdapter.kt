package app.charging.graphql


import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
object PlanAdapter : Adapter<PlanResponseFragment.Result> {
  /**
   * A name's position in this list is the index x2 returns, so the branches below must stay in the
   * same order.
   */
  private val PLAN_FIELDS = listOf("pathIndices", "planUuid", "routes")

  override fun toJson(writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PlanResponseFragment.Result,
  ) {
    writePlan(writer, customScalarAdapters, value)
  }

  override fun fromJson(reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): PlanResponseFragment.Result {
    var pathIndices: PlanResponseFragment.PathIndices? = null
    var planUuid: String? = null
    var routes: List<PlanResponseFragment.Route>? = null
    // The loop ends on the first index without a branch. A name read twice keeps its later value.
    while (true) {
      when (reader.selectName(PLAN_FIELDS)) {
        0 -> pathIndices =
          PathIndicesAdapter.obj().nullable().fromJson(reader, customScalarAdapters)

        1 -> planUuid = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> routes = RouteAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Only planUuid is checked here, so pathIndices and routes can reach the result as null.
    if (planUuid == null) {
      missingField(reader, "planUuid")
    }
    return PlanResponseFragment.Result(pathIndices, planUuid, routes)
  }

  fun writePlan(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PlanResponseFragment.Result,
  ) {
    writer.name("pathIndices")
    PathIndicesAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.pathIndices)
    writer.name("planUuid")
    StringAdapter.toJson(writer, customScalarAdapters, value.planUuid)
    writer.name("routes")
    RouteAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.routes)
  }
}
