/*
 * Writes the two variables of CancelCpoSubscriptionMutation as named entries into a JSON object
 * the caller has already opened: the cancellation reason through EnumValueAdapter, then the
 * membership id as a required Int.
 */
package app.graphql.adapter

import app.adapter.EnumValueAdapter
import app.graphql3.CancelCpoSubscriptionMutation
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.json.JsonWriter

object CancellationSerializer {
    fun write(writer: JsonWriter, value: CancelCpoSubscriptionMutation, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
        writer.name("cancellationReason")
        EnumValueAdapter.toJson(writer, customScalarAdapters, value.getCancellationReason())
        writer.name("subscriptionMembershipId")
        IntAdapter.toJson(writer, customScalarAdapters, value.getSubscriptionMembershipId())
    }

}
