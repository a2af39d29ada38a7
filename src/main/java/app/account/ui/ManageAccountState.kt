/*
 * Screen state for managing the account, defaulting to the profile view, the Logout entry and no
 * variant.
 */
package app.account.ui

data class ManageAccountState(
    val userInfo: DashboardState? = DashboardState.ProfileViewState,
    val logoutItem: ManageAccountItem = ManageAccountItem.Logout,
    val accountVariant: AccountMenu? = null,
)
