/*
 * Holds the SubscriptionOfferTypeConnection object type descriptor, built with no interfaces.
 */
package app.graphql2


import com.apollographql.apollo.api.ObjectType
abstract class SubscriptionOfferTypeConnection {
  companion object {
    val type: ObjectType =
      ObjectType.Builder("SubscriptionOfferTypeConnection").build()
  }
}
