/*
 * Writes the payment retry mutation's one variable, paymentIntentId, into the open JSON writer. It
 * is a required string, so the key is written on every call with no Optional check.
 */
package app.graphql.adapter

import app.graphql3.ProcessStripePaymentRetryMutation
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter

object PaymentIntentIdWriter {

    fun write(writer: JsonWriter, value: ProcessStripePaymentRetryMutation, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
        writer.name("paymentIntentId")
        StringAdapter.toJson(writer, customScalarAdapters, value.paymentIntentId)
    }
}
