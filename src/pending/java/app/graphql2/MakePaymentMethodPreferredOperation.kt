package app.graphql2

import i6.T_2

abstract class MakePaymentMethodPreferredOperation {
  companion object {
    /**
     * Single shared value, created when the class is first loaded.
     */
    val operationType: T_2 =
        T_2.a_2("MakePaymentMethodPreferred").a()
  }
}
