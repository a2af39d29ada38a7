/*
 * Holds a referral code with its link, QR code and two money amounts.
 */
package referafriend2

import app.money.Money

data class ReferAFriendInfo(
    val code: String,
    val url: String,
    val qrCode: String,
    val amountToSplit: Money,
    val amountEarned: Money
)
