/*
 * Holds one shared Apollo ObjectType descriptor for the schema type CancelCPOSubscription.
 */
package app.graphql2


import com.apollographql.apollo.api.ObjectType
abstract class CancelCpoSubscriptionOperation {
  companion object {
    val operationType: ObjectType =
        ObjectType.Builder("CancelCPOSubscription").build()
  }
}
