/*
 * Reads and writes the top-level data of the subscription offers query. Its single key,
 * subscriptionOffers, holds an object converted by EdgesDataAdapter, wrapped with obj() for the
 * nested braces and with nullable() so that a JSON null is accepted.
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
 * The data of SubscriptionOffersQuery: its root field subscriptionOffers.
 */
object SubscriptionOffersAdapter : Adapter<SubscriptionOffersQuery.Data> {
    private val RESPONSE_NAMES = listOf("subscriptionOffers")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubscriptionOffersQuery.Data {
        var subscriptionOffers: SubscriptionOffersQuery.SubscriptionOffers? = null
        // Loops until selectName reports a key outside RESPONSE_NAMES; if subscriptionOffers
        // appears twice, the later value overwrites the earlier one.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> subscriptionOffers = EdgesDataAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // An absent key gives Data with subscriptionOffers set to null.
        return SubscriptionOffersQuery.Data(subscriptionOffers = subscriptionOffers)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubscriptionOffersQuery.Data) {
        writer.name("subscriptionOffers")
        EdgesDataAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.subscriptionOffers)
    }
}
