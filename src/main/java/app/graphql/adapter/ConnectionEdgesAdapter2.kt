/*
 * Converts the evses part of a ChargingLocationQuery response between JSON and
 * ChargingLocationQuery.Evses, which holds one required edges array. Reading and writing both use
 * the same chain, NodeMutationAdapter wrapped as object, nullable and list, so each array element
 * may be null and non-null elements are whole objects.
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
import app.graphql3.ChargingLocationQuery

object ConnectionEdgesAdapter2 : Adapter<ChargingLocationQuery.Evses> {
    /**
     * The position of a name in this list is the index that selectName returns, so the branches of
     * the when below must follow the same order.
     */
    private val RESPONSE_NAMES = listOf("edges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChargingLocationQuery.Evses {
        var edges: List<ChargingLocationQuery.Edge?>? = null

        // Keys are read until selectName reports a name outside the list. If edges appears twice,
        // the later array replaces the earlier one.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> edges = NodeMutationAdapter.obj().nullable().list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // missingField throws, so a response without edges stops parsing here and edges is
        // non-null when Evses is built. An empty array passes this check.
        if (edges == null) {
            missingField(reader, "edges")
        }
        return ChargingLocationQuery.Evses(
            edges = edges
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChargingLocationQuery.Evses) {
        writer.name("edges")
        NodeMutationAdapter.obj().nullable().list().toJson(writer, customScalarAdapters, value.edges)
    }
}
