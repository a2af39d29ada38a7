/*
 * Reads and writes the PaymentSecret object returned by GetSecretForStripePaymentRetryMutation. It
 * has four optional string members: clientSecret, id, customerId and customerEphemeralKey.
 * fromJson collects them by their index in RESPONSE_NAMES, and toJson emits them in that same
 * order. The caller supplies the surrounding object braces.
 */
package app.graphql.adapter


import com.apollographql.apollo.api.NullableStringAdapter
import app.graphql3.GetSecretForStripePaymentRetryMutation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object CustomerSessionAdapter : Adapter<GetSecretForStripePaymentRetryMutation.PaymentSecret> {

    /**
     * The index positions here must stay aligned with the numbered when branches in fromJson.
     */
    private val RESPONSE_NAMES = listOf("clientSecret", "id", "customerId", "customerEphemeralKey")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetSecretForStripePaymentRetryMutation.PaymentSecret {
        var clientSecret: String? = null
        var id: String? = null
        var customerId: String? = null
        var customerEphemeralKey: String? = null

        // Nothing here calls missingField. Every member goes through NullableStringAdapter, so an
        // absent or null key simply leaves that field null, and unknown keys are skipped.
        until@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> clientSecret = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> customerId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> customerEphemeralKey = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@until
            }
        }

        return GetSecretForStripePaymentRetryMutation.PaymentSecret(
            clientSecret = clientSecret,
            id = id,
            customerId = customerId,
            customerEphemeralKey = customerEphemeralKey
        )
    }

    /**
     * Each member is written even when null, so the output always has all four keys, with JSON
     * null for values that are null.
     */
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetSecretForStripePaymentRetryMutation.PaymentSecret
    ) {
        writer.name("clientSecret")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.clientSecret)

        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)

        writer.name("customerId")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.customerId)

        writer.name("customerEphemeralKey")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.customerEphemeralKey)
    }
}
