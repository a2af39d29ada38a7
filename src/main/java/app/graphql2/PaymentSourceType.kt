package app.graphql2


import com.apollographql.apollo.api.InterfaceType
abstract class PaymentSourceType {
  companion object {
    /**
     * Built with InterfaceType rather than T_2; SubscriptionPeriodPaymentType references this value.
     */
    val type: InterfaceType = InterfaceType.Builder("PaymentSourceType").build()
  }
}
