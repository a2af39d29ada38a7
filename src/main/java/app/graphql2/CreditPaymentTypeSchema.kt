package app.graphql2


import com.apollographql.apollo.api.ObjectType
abstract class CreditPaymentTypeSchema {
  public companion object {
    /**
     * Shares PaymentSourceType.type with ReceiptPaymentType; both pass it to interfaces().
     */
    public val type: ObjectType = ObjectType.Builder("CreditPaymentType")
        .interfaces(listOf(PaymentSourceType.type))
        .build()
  }
}
