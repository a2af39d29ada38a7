/*
 * Top-level adapter for PlanResponseFragment. It reads the single planResponse member and
 * delegates that object to PlanResponseAdapter, wrapped by obj() so the nested braces are handled
 * there. Reading therefore descends from the fragment to planResponse and then to result, and each
 * level fails through missingField if its key is absent.
 */
package app.charging.graphql


import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
object PlanResponseFragmentAdapter : Adapter<PlanResponseFragment> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PlanResponseFragment {
    var planResponse: PlanResponseFragment.PlanResponse? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> {
          planResponse = PlanResponseAdapter.obj().fromJson(reader, customScalarAdapters)
        }
        else -> break
      }
    }
    // An object with no planResponse key, including an empty one, fails here rather than returning
    // a fragment.
    if (planResponse == null) {
      missingField(reader, "planResponse")
    }
    return PlanResponseFragment(
      planResponse = planResponse
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: PlanResponseFragment) {
    writer.name("planResponse")
    PlanResponseAdapter.obj().toJson(writer, customScalarAdapters, value.planResponse)
  }

  private val RESPONSE_NAMES: List<String> = listOf(
    "planResponse"
  )
}
