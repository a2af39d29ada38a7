package app.graphql2

import i6.T_2

abstract class StoreStripePaymentMethodFromSetupIntentOperation {
  companion object {
    /**
     * Built once per class load; every reader shares this one value.
     */
    val operationType: T_2 =
        T_2.a_2(
        "StoreStripePaymentMethodFromSetupIntent").a()
  }
}
