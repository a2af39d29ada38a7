/*
 * Holds one shared Apollo ObjectType descriptor for the schema type EnrolAccountInCPOSubscription.
 */
package app.graphql2


import com.apollographql.apollo.api.ObjectType
abstract class EnrolAccountInCpoSubscriptionOperation {
  companion object {
    val operationType: ObjectType =
        ObjectType.Builder("EnrolAccountInCPOSubscription").build()
  }
}
