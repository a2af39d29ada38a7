/*
 * Converts one edge of the subscriptionOffers connection between JSON and
 * SubscriptionOffersQuery.Edge, passing its optional node to SubscriptionOfferAdapter.
 */
package app.graphql.adapter

import app.graphql3.SubscriptionOffersQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj


/**
 * An edge of the subscriptionOffers connection in SubscriptionOffersQuery.
 */
object NodeEdgeAdapter : Adapter<SubscriptionOffersQuery.Edge> {
    private val RESPONSE_NAMES = listOf("node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubscriptionOffersQuery.Edge {
        var node: SubscriptionOffersQuery.Node? = null
        // Each pass reads one known key; unknown keys are skipped inside selectName, and -1 at the
        // end of the object breaks the loop.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> node = SubscriptionOfferAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing node key and a JSON null node both produce node = null.
        return SubscriptionOffersQuery.Edge(node = node)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubscriptionOffersQuery.Edge) {
        writer.name("node")
        // A null node is written out as JSON null rather than left out.
        SubscriptionOfferAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.node)
    }
}
