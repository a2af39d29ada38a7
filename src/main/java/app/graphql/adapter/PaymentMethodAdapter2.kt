/*
 * Reads and writes the result object of StoreStripePaymentMethodFromSetupIntent, which holds one
 * optional paymentMethod that TypenameFragmentAdapter3 converts.
 */
package app.graphql.adapter


import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.graphql3.StoreStripePaymentMethodFromSetupIntentMutation

object PaymentMethodAdapter2 : Adapter<StoreStripePaymentMethodFromSetupIntentMutation.StoreStripePaymentMethodFromSetupIntent> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      StoreStripePaymentMethodFromSetupIntentMutation.StoreStripePaymentMethodFromSetupIntent {
    var paymentMethod: StoreStripePaymentMethodFromSetupIntentMutation.PaymentMethod? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Unlike the object fields in the neighbouring adapters, this one has no obj() wrapper.
        // TypenameFragmentAdapter3 therefore receives the reader positioned at the value itself
        // and must consume it whole; nullable() handles a JSON null first.
        0 -> paymentMethod =
            TypenameFragmentAdapter3.nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }


    // An absent or null paymentMethod both leave the field null, because no missingField check is
    // made.
    return StoreStripePaymentMethodFromSetupIntentMutation.StoreStripePaymentMethodFromSetupIntent(
      paymentMethod = paymentMethod
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: StoreStripePaymentMethodFromSetupIntentMutation.StoreStripePaymentMethodFromSetupIntent) {
    writer.name("paymentMethod")
    TypenameFragmentAdapter3.nullable().toJson(writer, customScalarAdapters, value.paymentMethod)
  }

  private val RESPONSE_NAMES: List<String> = listOf(
    "paymentMethod"
  )
}
