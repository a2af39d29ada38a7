/*
 * Parses the routePlan object in two passes. First it picks out __typename; then it rewinds and
 * lets PlanResponseFragmentAdapter read the whole object again into the fragment. Rewinding works
 * because RoutePlanAdapter2 wraps this adapter with obj(true), which buffers the object. toJson
 * writes __typename and then lets the fragment adapter write its own members into the same object.
 */
package app.graphql.adapter


import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.missingField
import app.graphql3.RoutePlanMutation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object RoutePlanItemAdapter : Adapter<RoutePlanMutation.RoutePlan> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): RoutePlanMutation.RoutePlan {
        var typename: String? = null

        // Every key other than __typename is skipped in this pass and read by the fragment adapter
        // after the rewind.
        until@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@until
            }
        }

        // The fragment reads the same object again from the start
        reader.rewind()
        val result_0 =
            app.charging.graphql.PlanResponseFragmentAdapter.fromJson(reader, customScalarAdapters)

        // If __typename is absent, missingField throws even though the fragment has already
        // parsed, so result_0 is discarded.
        if (typename == null) {
            missingField(reader, "__typename")
        }

        return RoutePlanMutation.RoutePlan(
            __typename = typename,
            planResponseFragment = result_0
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: RoutePlanMutation.RoutePlan
    ) {
        // __typename is written first. The fragment adapter then appends its fields to the same
        // object without opening a new one.
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        app.charging.graphql.PlanResponseFragmentAdapter.toJson(
            writer,
            customScalarAdapters,
            value.planResponseFragment
        )
    }
}
