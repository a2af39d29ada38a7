package app.graphql2

import i6.T_2

abstract class SubscriptionPeriodPaymentType {
  companion object {
    /**
     * Reading PaymentSourceType.type initialises that companion before this value is built.
     */
    val type: T_2 =
      T_2.a_2("SubscriptionPeriodPaymentType").b(
          listOf(
            PaymentSourceType.type,
          ),
      ).a()
  }
}
