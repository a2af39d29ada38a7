package app.account.ui

/**
 * Ids of the account alerts; the alert views carry them as strings.
 */
enum class AlertId {
    CLOSE_ACCOUNT,
    CLOSE_ACCOUNT_CONFIRMATION,
    CLOSE_ACCOUNT_FAILED,
    RESOLVE_PAYMENT,
    LOGOUT,
}
