/*
 * Writes the variables of a DeletePaymentMethodMutation as a single integer field,
 * paymentMethodId. The caller must open and close the surrounding JSON object, since only the name
 * and value are written here.
 */
package app.graphql.adapter

import app.graphql3.DeletePaymentMethodMutation
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.json.JsonWriter

/**
 * Writes the variables of a [DeletePaymentMethodMutation] as JSON.
 */
object PaymentMethodInputAdapter {
    fun write(writer: JsonWriter, value: DeletePaymentMethodMutation, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        writer.name("paymentMethodId")
        IntAdapter.toJson(writer, customScalarAdapters, value.paymentMethodId)
    }
}
