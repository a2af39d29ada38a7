/*
 * Writes Stripe payment diagnostics through a Kermit logger tagged "Stripe": plain debug messages,
 * and for a StripeException an error line built from its attached error fields. Each method checks
 * the configured minimum severity before logging, so logError builds its formatted text only when
 * the line will be written.
 */
package app.payment3

import com.stripe.android.core.exception.StripeException
import co.touchlab.kermit.Logger
import co.touchlab.kermit.Severity

class PaymentLogger {
    private val logger = Logger.withTag("Stripe")

    fun debug(message: String) {
        with(logger) {
            val tag = this.tag
            // Severity is ordered, so Debug passes only when the minimum is Debug or lower, such
            // as Verbose.
            if (config.minSeverity <= Severity.Debug) {
                log(Severity.Debug, tag, null, message)
            }
        }
    }

    fun logError(error: StripeException) {
        with(logger) {
            val tag = this.tag
            if (config.minSeverity <= Severity.Error) {
                // formatLogMetadata is called inside the check, so no string is built when Error
                // is filtered out.
                log(Severity.Error, tag, null, formatLogMetadata(error))
            }
        }
    }

    private fun formatLogMetadata(error: StripeException): String {
        // With no stripeError only the bare prefix is logged, and each absent field prints "-".
        return error.stripeError?.let { stripeError ->
            "Detailed Info - " +
                    "Type: ${stripeError.type ?: "-"}, " +
                    "Code: ${stripeError.code ?: "-"}, " +
                    "DeclineCode: ${stripeError.declineCode ?: "-"}, " +
                    "Message: ${stripeError.message ?: "-"}, " +
                    "Param: ${stripeError.param ?: "-"}"
        } ?: "Detailed Info - "
    }
}
