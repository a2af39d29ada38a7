package app.graphql2

import i6.T_2

abstract class ReceiptPaymentTypeSchema {
  public companion object {
    /**
     * Passes PaymentSourceType.getType() instead of the node type as its only list entry.
     */
    public val type: T_2 = T_2.a_2("ReceiptPaymentType")
        .b(listOf(PaymentSourceType.getType()))
        .a()
  }
}
