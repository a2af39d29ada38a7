package app.graphql2

import i6.T_2

abstract class GetSecretForStripePaymentRetrySchema {
  public companion object {
    /**
     * Abstract, so only the companion value is reachable; it is built from the name.
     */
    public val type: T_2 = T_2.a_2("GetSecretForStripePaymentRetry").a()
  }
}
