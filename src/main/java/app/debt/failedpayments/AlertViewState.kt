package app.debt.failedpayments

/**
 * The alert above the failed payments: its message and how serious it is.
 */
data class AlertViewState(val message: String, val severity: AlertSeverity)

/** A suspended payment method, or a warning that payments are outstanding. */
enum class AlertSeverity {
    SUSPENDED,
    WARNING,
}
