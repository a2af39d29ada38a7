package app.graphql2


import com.apollographql.apollo.api.ObjectType
abstract class CreditPaymentTypeSchema {
  public companion object {
    /**
     * Shares PaymentSourceType.getType() with ReceiptPaymentType; both pass it to b.
     */
    public val type: ObjectType = ObjectType.Builder("CreditPaymentType")
        .interfaces(listOf(PaymentSourceType.getType()))
        .build()
  }
}
