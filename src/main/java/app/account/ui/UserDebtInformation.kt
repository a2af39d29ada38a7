package app.account.ui

/**
 * Visible only in this file; equality compares all three fields.
 */
private data class UserDebtInformation(
    var userHasDebt: Boolean,
    var accountId: String,
    var userEmail: String
)
