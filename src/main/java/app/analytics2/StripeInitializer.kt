/*
 * Implements PaymentConfig by handing the application and the given Stripe key to Stripe's global
 * PaymentConfiguration setup.
 */
package app.analytics2

import android.app.Application
import app.payment.PaymentConfig
import com.stripe.android.PaymentConfiguration

class StripeInitializer(private val application: Application) : PaymentConfig {

    override fun initialize(stripePublicKey: String) {
        PaymentConfiguration.init(application, stripePublicKey)
    }
}
