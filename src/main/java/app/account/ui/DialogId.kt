package app.account.ui

/**
 * Ids of the account screens' dialogs.
 */
enum class DialogId {
    LOGOUT,
}
