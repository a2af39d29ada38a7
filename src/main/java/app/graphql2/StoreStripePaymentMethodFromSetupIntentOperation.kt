/*
 * Holds one shared Apollo ObjectType descriptor, built once in the companion, for the schema type
 * StoreStripePaymentMethodFromSetupIntent.
 */
package app.graphql2


import com.apollographql.apollo.api.ObjectType
abstract class StoreStripePaymentMethodFromSetupIntentOperation {
  companion object {
    val operationType: ObjectType =
        ObjectType.Builder(
        "StoreStripePaymentMethodFromSetupIntent").build()
  }
}
