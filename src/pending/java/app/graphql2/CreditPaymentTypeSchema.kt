package app.graphql2

import i6.T_2

abstract class CreditPaymentTypeSchema {
  public companion object {
    /**
     * Shares PaymentSourceType.getType() with ReceiptPaymentType; both pass it to b.
     */
    public val type: T_2 = T_2.a_2("CreditPaymentType")
        .b(listOf(PaymentSourceType.getType()))
        .a()
  }
}
