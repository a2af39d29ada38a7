package app.graphql.adapter

import app.graphql.api.Adapters
import app.graphql.api.CustomScalarAdapters
import app.graphql.json.JsonWriter
import app.graphql3.StoreStripePaymentMethodFromSetupIntentMutation

object SetupIntentWriter {
  /**
   * Writes only the setupIntentId variable; withDefaults is not used by this writer.
   */
  fun write(writer: JsonWriter, value: StoreStripePaymentMethodFromSetupIntentMutation, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
      writer.name("setupIntentId")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.setupIntentId)
  }
}
