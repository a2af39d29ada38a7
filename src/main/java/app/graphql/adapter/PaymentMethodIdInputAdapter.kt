/*
 * Writes the preferred-payment-method mutation's paymentMethodId variable as a single integer
 * entry, inside a variables object that the caller opens and closes around it.
 */
package app.graphql.adapter

import app.graphql3.SetPreferredPaymentMethodMutation
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.json.JsonWriter

object PaymentMethodIdInputAdapter {
    fun writePaymentMethodId(writer: JsonWriter, value: SetPreferredPaymentMethodMutation, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
        writer.name("paymentMethodId")
        IntAdapter.toJson(writer, customScalarAdapters, value.paymentMethodId)
    }
}
