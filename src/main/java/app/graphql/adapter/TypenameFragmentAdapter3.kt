/*
 * Converts the payment method returned by the store-from-setup-intent mutation. fromJson reads
 * __typename first, then rewinds to the start of the same object so PaymentMethodAdapter2 can
 * parse the fragment fields into paymentMethodDetails. toJson writes __typename and lets that
 * adapter append its fields to the same object.
 */
package app.graphql.adapter

import app.charging.graphql.PaymentMethodAdapter2
import app.graphql3.StoreStripePaymentMethodFromSetupIntentMutation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object TypenameFragmentAdapter3 : Adapter<StoreStripePaymentMethodFromSetupIntentMutation.PaymentMethod> {
    private val RESPONSE_FIELDS = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StoreStripePaymentMethodFromSetupIntentMutation.PaymentMethod {
        var typename: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_FIELDS)) {
                0 -> {
                    typename = StringAdapter.fromJson(reader, customScalarAdapters)
                }
                else -> {
                    break
                }
            }
        }
        // The fragment fields are read from the same object again
        reader.rewind()

        // No type check guards this call, unlike in CountryDiscountAdapter2: the fragment is
        // parsed whatever the typename is.
        val paymentMethodDetails = PaymentMethodAdapter2.fromJson(reader, customScalarAdapters)

        // A missing __typename is reported only here, after the fragment has already been parsed.
        @Suppress("UNCHECKED_CAST")
        return StoreStripePaymentMethodFromSetupIntentMutation.PaymentMethod(
            __typename = typename ?: missingField(reader, "__typename"),
            paymentMethodDetails = paymentMethodDetails
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StoreStripePaymentMethodFromSetupIntentMutation.PaymentMethod) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // No name precedes this call, so the fragment's fields are written at the same level as
        // __typename.
        PaymentMethodAdapter2.toJson(writer, customScalarAdapters, value.paymentMethodDetails)
    }
}
