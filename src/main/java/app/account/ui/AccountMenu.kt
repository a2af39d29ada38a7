package app.account.ui

/**
 * The manage-account screen's menu for the current account: a personal account's rows, or a
 * fleet driver's.
 */
sealed interface AccountMenu {

    data class PersonalMenu(
        val paymentInformationItem: DashboardState,
        val changePasswordItem: ManageAccountItem? = null,
    ) : AccountMenu

    data class FleetsMenu(val ralviLia: ManageAccountItem?) : AccountMenu
}
