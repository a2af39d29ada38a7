/*
 * Converts the top-level data of GetSecretForStripePaymentRetryMutation and forms the outer layer
 * of a two-step chain: this adapter reads getSecretForStripePaymentRetry, and PaymentSecretAdapter
 * reads the paymentSecret inside it.
 */
package app.graphql.adapter

import app.graphql3.GetSecretForStripePaymentRetryMutation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object PaymentSecretQueryAdapter : Adapter<GetSecretForStripePaymentRetryMutation.Data> {
    private val FIELD_NAMES = listOf("getSecretForStripePaymentRetry")

    override fun fromJson(reader: JsonReader, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters): GetSecretForStripePaymentRetryMutation.Data {
        var _getSecretForStripePaymentRetry: GetSecretForStripePaymentRetryMutation.GetSecretForStripePaymentRetry? = null
        loop@ while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // Either layer may be null. For example, {"getSecretForStripePaymentRetry":null}
                // yields Data with a null field, while {"getSecretForStripePaymentRetry":{}}
                // yields a non-null wrapper whose paymentSecret is null.
                0 -> _getSecretForStripePaymentRetry = PaymentSecretAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return GetSecretForStripePaymentRetryMutation.Data(
                getSecretForStripePaymentRetry = _getSecretForStripePaymentRetry
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters, value: GetSecretForStripePaymentRetryMutation.Data) {
        writer.name("getSecretForStripePaymentRetry")
        // Mirrors fromJson with the same nullable obj() chain, so a null field is written as JSON
        // null.
        PaymentSecretAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.getSecretForStripePaymentRetry)
    }

}
