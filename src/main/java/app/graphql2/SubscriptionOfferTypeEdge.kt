/*
 * Holds the SubscriptionOfferTypeEdge object type descriptor, built without interfaces.
 */
package app.graphql2


import com.apollographql.apollo.api.ObjectType
abstract class SubscriptionOfferTypeEdge {
  companion object {
    val type: ObjectType = ObjectType.Builder("SubscriptionOfferTypeEdge").build()
  }
}
