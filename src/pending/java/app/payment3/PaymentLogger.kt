package app.payment3

import bl.j_2
import co.touchlab.kermit.Logger
import co.touchlab.kermit.Severity

class PaymentLogger {
    private val logger = Logger.withTag("Stripe")

    fun debug(message: String) {
        with(logger) {
            val tag = this.tag
            if (config.minSeverity <= Severity.Debug) {
                log(Severity.Debug, tag, null, message)
            }
        }
    }

    fun logError(error: j_2) {
        with(logger) {
            val tag = this.tag
            if (config.minSeverity <= Severity.Error) {
                // formatLogMetadata runs only when Error level is enabled, so no string is built
                // otherwise.
                log(Severity.Error, tag, null, formatLogMetadata(error))
            }
        }
    }

    private fun formatLogMetadata(error: j_2): String {
        // With no d() value only the bare prefix is logged, and each absent field prints "-".
        return error.d()?.let { stripeError ->
            "Detailed Info - " +
                    "Type: ${stripeError.type ?: "-"}, " +
                    "Code: ${stripeError.f0() ?: "-"}, " +
                    "DeclineCode: ${stripeError.d() ?: "-"}, " +
                    "Message: ${stripeError.e() ?: "-"}, " +
                    "Param: ${stripeError.g() ?: "-"}"
        } ?: "Detailed Info - "
    }
}
