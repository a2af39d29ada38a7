/*
 * Emits the subscriptionOffer variable as a single key-value pair into a writer whose enclosing
 * object the caller has already opened.
 */
package app.graphql.adapter


import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import app.graphql3.EnrolAccountInCPOSubscriptionMutation

/**
 * Writes the "subscriptionOffer" variable of EnrolAccountInCPOSubscriptionMutation.
 */
object SubscriptionOfferWriter {
    fun writeSubscriptionOffer(
        writer: JsonWriter,
        value: EnrolAccountInCPOSubscriptionMutation,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        writer.name("subscriptionOffer")
        // AnyAdapter writes subscriptionOffer directly, with no adapter specific to its type.
        AnyAdapter.toJson(writer, customScalarAdapters, value.subscriptionOffer)
    }
}
