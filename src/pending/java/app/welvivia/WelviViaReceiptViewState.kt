package app.welvivia

import app.money.Money

/**
 * Overrides id from WelviViaItem; totalAmount stays Money while other fields are display
 * strings.
 */
data class WelviViaReceiptViewState(
    override val id: Int,
    val subtitle: String,
    val totalAmount: Money,
    val iconUrl: String,
    val title: String,
    val includesDiscount: Boolean,
    val status: ReceiptStatus,
    val pendingStatusLabel: String
) : WelviViaItem
