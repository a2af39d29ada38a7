/*
 * Holds the descriptor for GraphQL object GetSecretForStripePaymentRetry, built from its name
 * alone.
 */
package app.graphql2


import com.apollographql.apollo.api.ObjectType
abstract class GetSecretForStripePaymentRetrySchema {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("GetSecretForStripePaymentRetry").build()
  }
}
