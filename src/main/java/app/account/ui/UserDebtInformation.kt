package app.account.ui

/**
 * The profile facts the close-account step reads; equality compares all three fields.
 */
data class UserDebtInformation(
    var userHasDebt: Boolean,
    var accountId: String,
    var userEmail: String
)
