/*
 * Parses and writes the RfidCardOrders object. Its one member, edges, is a required list of
 * nullable entries, and each entry is an object handled by NodeAdapter3.
 */
package app.graphql.adapter


import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.graphql3.RfidCardOrdersQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object EdgeListAdapter : Adapter<RfidCardOrdersQuery.RfidCardOrders> {
    private val RESPONSE_NAMES = listOf("edges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RfidCardOrdersQuery.RfidCardOrders {
        var edges: List<RfidCardOrdersQuery.Edge?>? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The chain reads a JSON array whose elements may each be null or an object parsed
                // by NodeAdapter3. For example, [null, {...}] gives a two-entry list whose first
                // entry is null.
                0 -> edges = NodeAdapter3.obj().nullable().list()
                    .fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // An absent or null edges key throws through missingField. An empty array passes and gives
        // an empty list.
        if (edges == null) {
            missingField(reader, "edges")
        }

        return RfidCardOrdersQuery.RfidCardOrders(
            edges = edges
        )
    }

    override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: RfidCardOrdersQuery.RfidCardOrders
    ) {
        writer.name("edges")
        NodeAdapter3.obj().nullable().list()
            .toJson(writer, customScalarAdapters, value.edges)
    }
}
