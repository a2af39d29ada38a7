package app.payment

import app.stripe.StripeConfiguration

/** Shows the payment sheet that saves a card for the setup intent the client key names. */
fun interface StripeHandler {
    fun presentPaymentSheet(clientKey: String, configuration: StripeConfiguration, onResult: (Boolean) -> Unit)
}
