/*
 * Writes the single setupIntentId variable of StoreStripePaymentMethodFromSetupIntentMutation as a
 * string, name and then value, into an object the caller has already opened.
 */
package app.graphql.adapter


import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import app.graphql3.StoreStripePaymentMethodFromSetupIntentMutation

object SetupIntentWriter {
  fun write(writer: JsonWriter, value: StoreStripePaymentMethodFromSetupIntentMutation, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
      writer.name("setupIntentId")
      StringAdapter.toJson(writer, customScalarAdapters, value.setupIntentId)
  }
}
