package app.payment

import app.stripe.StripeConfiguration
import paymentmethod.SetupResult

/** Shows the payment sheet that saves a card for the setup intent the client key names; [onResult] takes its result. */
fun interface StripeHandler {
    fun presentPaymentSheet(clientKey: String, configuration: StripeConfiguration, onResult: (SetupResult) -> Unit)
}
