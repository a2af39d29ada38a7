package krakenaccount

/**
 * One Kraken (direct-debit) account of the user, as the Kraken accounts query gives it.
 */
data class KrakenAccountItem(
    val identifier: String,
    val pk: Int,
    val billingName: String,
    val billingAddress: String,
    val billingAddressLine1: String,
    val billingAddressLine2: String,
    val billingAddressLine3: String,
    val billingAddressPostcode: String,
    val membershipActive: Boolean,
)
