/*
 * Holds one shared Apollo ObjectType descriptor for the schema type MakePaymentMethodPreferred.
 */
package app.graphql2


import com.apollographql.apollo.api.ObjectType
abstract class MakePaymentMethodPreferredOperation {
  companion object {
    val operationType: ObjectType =
        ObjectType.Builder("MakePaymentMethodPreferred").build()
  }
}
