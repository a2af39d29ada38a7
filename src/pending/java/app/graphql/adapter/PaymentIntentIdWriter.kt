package app.graphql.adapter

import app.graphql3.ProcessStripePaymentRetryMutation
import i6.CustomScalarAdapters
import i6.StringAdapter
import m6.JsonWriter

object PaymentIntentIdWriter {

    /**
     * The id is required, so it is written on every call with no presence check.
     */
    fun write(writer: JsonWriter, value: ProcessStripePaymentRetryMutation, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
        writer.name("paymentIntentId")
        StringAdapter.toJson(writer, customScalarAdapters, value.paymentIntentId)
    }
}
