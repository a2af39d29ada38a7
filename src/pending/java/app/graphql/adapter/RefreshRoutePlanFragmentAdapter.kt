package app.graphql.adapter

import app.charging.graphql.PlanResponseFragmentAdapter
import app.graphql3.RefreshRouteMutation.RefreshRoutePlan
import i6.Adapter
import i6.CustomScalarAdapters
import i6.StringAdapter
import i6.missingField
import m6.JsonReader
import m6.JsonWriter

object RefreshRoutePlanFragmentAdapter : Adapter<RefreshRoutePlan> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RefreshRoutePlan {
        var typename: String? = null

        // Only __typename is consumed here, and any other name ends the loop.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            typename = StringAdapter.fromJson(reader, customScalarAdapters)
        }

        // The fragment fields are read from the same object again
        reader.rewind()
        // The rewind is unconditional, so the fragment is parsed for every plan and not only for
        // certain types.
        val planResponseFragment = PlanResponseFragmentAdapter.fromJson(reader, customScalarAdapters)

        return RefreshRoutePlan(
            typename = typename ?: missingField(reader, "__typename"),
            planResponseFragment = planResponseFragment
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RefreshRoutePlan) {
        writeValue(writer, customScalarAdapters, value)
    }

    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RefreshRoutePlan) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)

        // The fragment fields go into the same object right after __typename, with no wrapping
        // name.
        PlanResponseFragmentAdapter.toJson(writer, customScalarAdapters, value.planResponseFragment)
    }
}
