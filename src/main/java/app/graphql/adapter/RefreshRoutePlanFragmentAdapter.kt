/*
 * Reads and writes the refresh route plan object, combining its own __typename field with the
 * fields of a fragment handled by PlanResponseFragmentAdapter. The object is read twice: once for
 * __typename, then again from its start after rewind(). The second pass relies on the buffered
 * reader that RefreshRoutePlanDataAdapter supplies through obj(true).
 */
package app.graphql.adapter

import app.charging.graphql.PlanResponseFragmentAdapter
import app.graphql3.RefreshRouteMutation.RefreshRoutePlan
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object RefreshRoutePlanFragmentAdapter : Adapter<RefreshRoutePlan> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RefreshRoutePlan {
        var typename: String? = null

        while (reader.selectName(RESPONSE_NAMES) == 0) {
            typename = StringAdapter.fromJson(reader, customScalarAdapters)
        }

        // The fragment fields are read from the same object again
        reader.rewind()
        val planResponseFragment = PlanResponseFragmentAdapter.fromJson(reader, customScalarAdapters)

        // __typename is required, and missingField throws without it. This check runs only after
        // the fragment has already been read.
        return RefreshRoutePlan(
            __typename = typename ?: missingField(reader, "__typename"),
            planResponseFragment = planResponseFragment
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RefreshRoutePlan) {
        writeValue(writer, customScalarAdapters, value)
    }

    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RefreshRoutePlan) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        // The fragment's fields are written with no name of their own, so they land in the same
        // JSON object right after "__typename".
        PlanResponseFragmentAdapter.toJson(writer, customScalarAdapters, value.planResponseFragment)
    }
}
