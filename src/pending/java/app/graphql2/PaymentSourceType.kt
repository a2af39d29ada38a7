package app.graphql2

import i6.M_2

abstract class PaymentSourceType {
  companion object {
    /**
     * Built with M_2 rather than T_2; SubscriptionPeriodPaymentType references this value.
     */
    val type: M_2 = M_2.a_2("PaymentSourceType").a()
  }
}
