package app.analytics2

import Ik.m_2
import android.app.Application
import app.payment.PaymentConfig

class StripeInitializer(private val application: Application) : PaymentConfig {

    /**
     * Passes the key together with the application; nothing is kept in this class.
     */
    override fun initialize(stripePublicKey: String) {
        m_2.c(application, stripePublicKey)
    }
}
