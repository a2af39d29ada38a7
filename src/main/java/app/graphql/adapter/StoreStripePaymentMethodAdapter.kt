/*
 * Reads and writes the top-level data object of StoreStripePaymentMethodFromSetupIntentMutation.
 * Its only field, storeStripePaymentMethodFromSetupIntent, is an optional object whose contents
 * are handled by PaymentMethodAdapter2 through the object and nullable wrappers. This adapter
 * handles only the outer key and leaves the result as null when the key is missing.
 */
package app.graphql.adapter


import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.graphql3.StoreStripePaymentMethodFromSetupIntentMutation

object StoreStripePaymentMethodAdapter : Adapter<StoreStripePaymentMethodFromSetupIntentMutation.Data> {
    /**
     * Index 0 of this list is what selectName returns for the only expected key, matching branch 0
     * below.
     */
    private val RESPONSE_NAMES = listOf("storeStripePaymentMethodFromSetupIntent")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StoreStripePaymentMethodFromSetupIntentMutation.Data {
        var storeStripePaymentMethodFromSetupIntent: StoreStripePaymentMethodFromSetupIntentMutation.StoreStripePaymentMethodFromSetupIntent? = null

        // The loop reads keys until selectName returns an index outside this list. A repeated key
        // replaces the previously read result.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> storeStripePaymentMethodFromSetupIntent = PaymentMethodAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // No missingField check is made, so a missing or null result gives a Data object whose
        // only field is null and does not raise an error.
        return StoreStripePaymentMethodFromSetupIntentMutation.Data(
            storeStripePaymentMethodFromSetupIntent = storeStripePaymentMethodFromSetupIntent
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StoreStripePaymentMethodFromSetupIntentMutation.Data) {
        writer.name("storeStripePaymentMethodFromSetupIntent")
        // The nullable wrapper writes JSON null for a null result, so the key is always present in
        // the output.
        PaymentMethodAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.storeStripePaymentMethodFromSetupIntent)
    }
}
