package app.welvivia

/**
 * A row of the charging history list: a receipt or a credit, found by its payment id.
 */
interface WelviViaItem {
    val paymentId: Int
}
