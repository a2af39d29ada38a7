package app.graphql.adapter

import app.graphql3.GetSecretForStripePaymentRetryMutation
import i6.Adapters
import i6.CustomScalarAdapters
import m6.JsonWriter

object PaymentIdInputAdapter {
    /**
     * Writes only the paymentId field as an Int. No object is begun or ended here.
     */
    fun writeInput(writer: JsonWriter, value: GetSecretForStripePaymentRetryMutation, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
        writer.name("paymentId")
        Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.paymentId)
    }
}
