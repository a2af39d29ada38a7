package app.graphql2

import i6.T_2

/**
 * Only carries its type value; keep the literal matching the class name.
 */
abstract class SubscriptionOfferTypeEdge {
  companion object {
    val type: T_2 = T_2.a_2("SubscriptionOfferTypeEdge").a()
  }
}
