package app.graphql2


import com.apollographql.apollo.api.ObjectType
abstract class ReceiptPaymentTypeSchema {
  public companion object {
    /**
     * Passes PaymentSourceType.type instead of the node type as its only list entry.
     */
    public val type: ObjectType = ObjectType.Builder("ReceiptPaymentType")
        .interfaces(listOf(PaymentSourceType.type))
        .build()
  }
}
