package app.welvivia

import app.money.Money

/**
 * Overrides paymentId from WelviViaItem; money stays Money while other fields are display
 * strings.
 */
data class WelviViaReceiptViewState(
    override val paymentId: Int,
    val dateTimeKwhLabel: String,
    val money: Money,
    val evseOperatorLogoUrl: String,
    val evseOperatorName: String,
    val hasDiscount: Boolean,
    val receiptStatusViewState: ReceiptStatus,
    val receiptStatusText: String
) : WelviViaItem
