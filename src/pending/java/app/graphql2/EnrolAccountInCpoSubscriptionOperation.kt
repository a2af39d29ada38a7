package app.graphql2

import i6.T_2

abstract class EnrolAccountInCpoSubscriptionOperation {
  companion object {
    /**
     * Uses CPO casing in the string, unlike the Cpo in the class name.
     */
    val operationType: T_2 =
        T_2.a_2("EnrolAccountInCPOSubscription").a()
  }
}
