/*
 * Groups a list of FailedPaymentItem entries with a total count and a flag for a further page.
 */
package app.payment

data class Transactions(
  val payments: List<FailedPaymentItem>,
  val totalCount: Int,
  val hasNextPage: Boolean
)
