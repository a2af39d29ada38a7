package app.graphql2

import i6.T_2

/**
 * Only carries its type value; keep the literal in step with the class.
 */
abstract class SubscriptionOfferTypeConnection {
  companion object {
    val type: T_2 =
      T_2.a_2("SubscriptionOfferTypeConnection").a()
  }
}
