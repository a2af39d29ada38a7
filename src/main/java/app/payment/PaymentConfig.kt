package app.payment

/** Sets Stripe up with the server's publishable key. */
interface PaymentConfig {
    fun initialize(stripePublicKey: String)
}
