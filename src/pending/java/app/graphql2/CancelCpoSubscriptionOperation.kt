package app.graphql2

import i6.T_2

abstract class CancelCpoSubscriptionOperation {
  companion object {
    /**
     * Keep CPOSubscription upper-case; the string does not follow this class's Cpo casing.
     */
    val operationType: T_2 =
        T_2.a_2("CancelCPOSubscription").a()
  }
}
