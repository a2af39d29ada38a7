/*
 * Converts the displayOperators part of an OffersQuery response between JSON and
 * OffersQuery.DisplayOperators, which holds a required edges array. Each element is read and
 * written by NodeFieldAdapter wrapped as a nullable object inside a list, so the array may contain
 * null entries.
 */
package app.graphql.adapter


import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.graphql3.OffersQuery

object EdgesResponseAdapter : Adapter<OffersQuery.DisplayOperators> {
    /**
     * selectName returns the index of the matched name in this list, and the when branch numbers
     * depend on that order.
     */
    private val RESPONSE_NAMES = listOf("edges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OffersQuery.DisplayOperators {
        var edges: List<OffersQuery.Edge?>? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // A repeated edges key overwrites the previously read list.
                0 -> edges = NodeFieldAdapter.obj().nullable().list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // missingField throws, so DisplayOperators is only built when an edges array was present.
        // For example, an object with no keys at all fails here.
        if (edges == null) {
            missingField(reader, "edges")
        }
        return OffersQuery.DisplayOperators(
            edges = edges
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OffersQuery.DisplayOperators) {
        writer.name("edges")
        NodeFieldAdapter.obj().nullable().list().toJson(writer, customScalarAdapters, value.edges)
    }
}
