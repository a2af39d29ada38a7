/*
 * Writes the variables of GetSecretForStripePaymentRetryMutation as a single paymentId member
 * holding a JSON integer, without opening an object itself.
 */
package app.graphql.adapter


import com.apollographql.apollo.api.IntAdapter
import app.graphql3.GetSecretForStripePaymentRetryMutation
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter

object PaymentIdInputAdapter {
    fun writeInput(writer: JsonWriter, value: GetSecretForStripePaymentRetryMutation, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
        writer.name("paymentId")
        IntAdapter.toJson(writer, customScalarAdapters, value.paymentId)
    }
}
