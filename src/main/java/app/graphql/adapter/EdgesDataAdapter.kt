/*
 * Parses and writes the wrapper object of the subscription offers query, which holds one required
 * edges list. The loop stops at the first index with no branch, and a missing edges key makes
 * missingField throw.
 */
package app.graphql.adapter


import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.graphql3.SubscriptionOffersQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object EdgesDataAdapter : Adapter<SubscriptionOffersQuery.SubscriptionOffers> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubscriptionOffersQuery.SubscriptionOffers {
        var _edges: List<SubscriptionOffersQuery.Edge?>? = null
        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                // Each entry may be null, so [null, {...}] parses to a two-item list whose first
                // item is null; the list itself has no nullable() wrapper.
                0 -> _edges = NodeEdgeAdapter.obj().nullable().list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return SubscriptionOffersQuery.SubscriptionOffers(
            edges = _edges ?: missingField(reader, "edges")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubscriptionOffersQuery.SubscriptionOffers) {
        writer.name("edges")
        NodeEdgeAdapter.obj().nullable().list().toJson(writer, customScalarAdapters, value.edges)
    }

    private val RESPONSE_KEYS = listOf("edges")
}
