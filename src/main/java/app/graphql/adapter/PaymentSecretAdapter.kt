/*
 * Converts the getSecretForStripePaymentRetry object of GetSecretForStripePaymentRetryMutation,
 * which holds only a nullable paymentSecret object parsed by CustomerSessionAdapter;
 * PaymentSecretQueryAdapter wraps this adapter for the surrounding Data.
 */
package app.graphql.adapter

import app.graphql3.GetSecretForStripePaymentRetryMutation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object PaymentSecretAdapter : Adapter<GetSecretForStripePaymentRetryMutation.GetSecretForStripePaymentRetry> {
    private val FIELD_NAMES = listOf("paymentSecret")

    override fun fromJson(reader: JsonReader, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters): GetSecretForStripePaymentRetryMutation.GetSecretForStripePaymentRetry {
        var _paymentSecret: GetSecretForStripePaymentRetryMutation.PaymentSecret? = null
        loop@ while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // The obj() wrapper opens and closes the nested paymentSecret object around
                // CustomerSessionAdapter, and nullable() passes a JSON null through as null; an
                // absent key also gives null.
                0 -> _paymentSecret = CustomerSessionAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return GetSecretForStripePaymentRetryMutation.GetSecretForStripePaymentRetry(
                paymentSecret = _paymentSecret
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters, value: GetSecretForStripePaymentRetryMutation.GetSecretForStripePaymentRetry) {
        writer.name("paymentSecret")
        // The key is written even when paymentSecret is null, as an explicit JSON null.
        CustomerSessionAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.paymentSecret)
    }

}
