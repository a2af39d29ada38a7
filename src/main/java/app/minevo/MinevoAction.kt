package app.minevo

/**
 * What the cards screen's open alert is for; its name is the alert's id, read back when the alert
 * is confirmed.
 */
enum class MinevoAction {
    CANCEL_CARD,
    RESOLVE_PAYMENT,
    PENDING_CARD,
}
