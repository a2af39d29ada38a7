package paymentmethod

/**
 * A stored payment method as the repository parses it; the UI maps each subtype to its own item.
 */
sealed interface PaymentMethod {
    val id: Int
    val provider: String?
    val isPreferred: Boolean
    val isActivated: Boolean
}
