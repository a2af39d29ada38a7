/*
 * Carries one subscription receipt as a FailedPaymentItem, overriding its id, start date and
 * payment info and adding amounts, VAT and links.
 */
package app.payment

import app.money.Money
import app.time.Timestamp

data class SubscriptionReceiptDetails(
  override val id: Int,
  val money: Money,
  override val startDate: Timestamp,
  override val paymentInfo: PaymentInfo?,
  val description: String?,
  val totalAmount: Money,
  val vat: Money,
  val logoUrl: String?,
  val name: String,
  val urlPdf: String,

  ) : FailedPaymentItem
