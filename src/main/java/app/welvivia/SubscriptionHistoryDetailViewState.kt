/*
 * Display strings for one subscription history entry; only iconUrl and shortSummary may be null.
 */
package app.welvivia

data class SubscriptionHistoryDetailViewState(
  val iconUrl: String?,
  val shortSummary: String?,
  val name: String,
  val amount: String,
  val totalCost: String,
  val totalCostLabel: String,
  val vat: String,
  val vatLabel: String,
  val receiptDate: String,
  val receiptShortDate: String
) : SealedViewStateBase()
