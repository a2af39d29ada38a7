package app.graphql2

import i6.M_2

abstract class PaymentMethodDetailsType {
  companion object {
    /**
     * Built with M_2 rather than T_2, unlike most types here.
     */
    val type: M_2 =
      M_2.a_2("PaymentMethodDetailsType").a()
  }
}
