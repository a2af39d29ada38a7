/*
 * Drives the account-settings screen by building headers and a title from translation keys, then
 * filling a ManageAccountState with user info, a personal or fleets menu, and password and payment
 * entries from the injected loaders. Dialogs share one alertState slot: each step replaces it, and
 * handleAction clears it before dispatching on the action string. onConfirm loads closure
 * eligibility before the profile, because the profile's flag update only touches a PersonalMenu,
 * which fetchClosureInfo may have just created. Closing runs loadAccountSummary to pick a dialog,
 * then the confirm action validates the session and either calls back or shows the failure dialog.
 */
package app.account.ui

import app.analytics2.StringFormatter
import app.auth2.CurrentAccountInfo
import app.auth2.CurrentAccountInfoProvider
import app.auth2.SessionLogoutHandler
import app.auth2.SessionValidator
import app.auth2.UserProfileLoader
import app.model.UserProfile
import app.model.UserStateFlags
import app.model.isUnresolved
import app.models.BaseStateViewModel
import app.models.CommonAlertViewState
import app.strings.TranslationKey
import app.util.DispatcherProvider
import kotlinx.coroutines.launch

/**
 * Whether closing counts as successful rests only on the Boolean that
 * closeAccountUseCase.validateSession returns.
 */
class AccountSettingsViewModel(
    private val closeAccountUseCase: SessionValidator,
    private val getUserProfileUseCase: UserProfileLoader,
    private val getCurrentAccountInfoUseCase: CurrentAccountInfoProvider,
    private val logoutUseCase: SessionLogoutHandler,
    private val electroResources: StringFormatter,
    dispatcherProvider: DispatcherProvider,
) : BaseStateViewModel<AccountSettingsViewModel.ViewState>(dispatcherProvider) {

    data class ViewState(
        val updateDetailsSectionHeader: String,
        val dangerSectionHeader: String,
        val alertState: CommonAlertViewState?,
        val title: String,
        val state: ManageAccountState,
    ) : BaseStateViewModel.ViewState

    /**
     * The callback runs inside scope after the suspend check returns true; false replaces the
     * alert with the closeAccountFailed dialog instead.
     */
    private fun confirmCloseAccount(closedAccount: () -> Unit) {
        scope.launch {
            if (closeAccountUseCase.validateSession()) {
                closedAccount()
            } else {
                showErrorState()
            }
        }
    }

    private fun clearAlert(current: ViewState): ViewState = current.copy(alertState = null)

    /**
     * Passes true to fetchUserProfile, unlike the no-argument call in refreshProfile, and keeps
     * only the three values the close decision needs; a null profile yields null.
     */
    private suspend fun fetchProfileSummary(): UserDebtInformation? {
        return getUserProfileUseCase.fetchUserProfile(true)
            ?.let { profile ->
                UserDebtInformation(
                    userHasDebt = profile.debtStatus.isUnresolved(),
                    accountId = profile.accountId,
                    userEmail = profile.email,
                )
            }
    }

    private suspend fun refreshProfile() {
        val userProfile = getUserProfileUseCase.fetchUserProfile()
        // Runs even for a null profile, which sets userInfo to null and so clears any earlier
        // entry.
        updateState { current -> current.applyProfileInfo(userProfile, current) }
        // Flags are applied only when both the profile and its flags are non-null, and
        // updateViewState drops them unless the menu is a PersonalMenu.
        userProfile?.userStateFlags?.let { flags ->
            updateViewState { menu -> menu.applyAccountFlags(flags, menu) }
        }
    }

    private fun ViewState.applyProfileInfo(
        profile: UserProfile?,
        current: ViewState,
    ): ViewState {
        val userInfo = profile?.let {
            DashboardState.Item(
                item = ManageAccountItem.UserInformationItem(
                    title = "${it.firstName} ${it.lastName}",
                    value = it.email,
                ),
            )
        }
        return current.copy(
            state = current.state.copy(
                userInfo = userInfo,
            ),
        )
    }

    /**
     * For example, canSetPassword false with hasValidPaymentInstruction true gives a null
     * changePasswordItem and an Item wrapping PaymentInformationItem.
     */
    private fun AccountMenu.PersonalMenu.applyAccountFlags(
        flags: UserStateFlags,
        menu: AccountMenu.PersonalMenu,
    ): AccountMenu.PersonalMenu =
        menu.copy(
            changePasswordItem = if (flags.canSetPassword) ManageAccountItem.ChangePasswordItem else null,
            paymentInformationItem = if (flags.hasValidPaymentInstruction) {
                DashboardState.Item(
                    item = ManageAccountItem.PaymentInformationItem,
                )
            } else {
                DashboardState.EmptyPayment(item = ManageAccountItem.EmptyPaymentInformationItem())
            },
        )

    private suspend fun fetchClosureInfo() {
        val accountInfo = getCurrentAccountInfoUseCase.getCurrentAccountInfo()
        updateState { current -> current.applyClosureEligibility(accountInfo, current) }
    }

    private fun ViewState.applyClosureEligibility(
        accountInfo: CurrentAccountInfo,
        current: ViewState,
    ): ViewState {
        // A null account or a fleet driver gives a FleetsMenu. Otherwise a new PersonalMenu
        // carries over only the payment item from a previous PersonalMenu, or None if the previous
        // variant was not personal.
        val updatedMenu = when (val menu = accountInfo.currentAccount) {
            null -> AccountMenu.FleetsMenu(ralviLia = null)
            else -> if (menu.isFleetDriver) {
                AccountMenu.FleetsMenu(ralviLia = null)
            } else {
                val existingPayment = (current.state.accountVariant as? AccountMenu.PersonalMenu)
                    ?.paymentInformationItem ?: DashboardState.None
                AccountMenu.PersonalMenu(
                    paymentInformationItem = existingPayment,
                )
            }
        }

        return current.copy(
            state = current.state.copy(
                accountVariant = updatedMenu,
            ),
        )
    }

    /**
     * The close-account prompt is built from the account id and email in the summary.
     */
    private fun applyProfileSummary(summary: UserDebtInformation, current: ViewState): ViewState =
        current.copy(
            alertState = CloseAccountDialogs.closeAccount(
                accountId = summary.accountId,
                userEmail = summary.userEmail,
                electroResources = electroResources,
            ),
        )

    private fun showCloseAccountState() = updateState { current -> current.applyCloseAccountStatus(current) }

    private fun ViewState.applyCloseAccountStatus(current: ViewState): ViewState =
        current.copy(
            alertState = CloseAccountDialogs.closeAccountConfirmation(electroResources = electroResources),
        )

    private fun showErrorState() = updateState { current -> current.applyErrorState(current) }

    private fun ViewState.applyErrorState(current: ViewState): ViewState = current.copy(
        alertState = CloseAccountDialogs.closeAccountFailed(electroResources = electroResources),
    )

    /**
     * Despite its name, this shows the resolve-payment dialog, which loadAccountSummary uses when
     * the user has unresolved debt.
     */
    private fun showLoadingState() =
        updateState { current -> current.applyLoadingState(current) }

    private fun ViewState.applyLoadingState(current: ViewState): ViewState = current.copy(
        alertState = CloseAccountDialogs.resolvePayment(electroResources = electroResources),
    )

    /**
     * Replaces any current alert with the logout dialog from SettingsMappers.
     */
    fun refreshRestrictions() = updateState { current -> current.applyRestrictions(current) }

    private fun ViewState.applyRestrictions(current: ViewState): ViewState = current.copy(
        alertState = SettingsMappers.buildLogoutDialog(electroResources = electroResources),
    )

    private fun updateViewState(update: (AccountMenu.PersonalMenu) -> AccountMenu.PersonalMenu) =
        updateState { current -> current.applyUpdate(update, current) }

    private fun ViewState.applyUpdate(
        update: (AccountMenu.PersonalMenu) -> AccountMenu.PersonalMenu,
        current: ViewState,
    ): ViewState {
        // A FleetsMenu or any other non-personal variant leaves the state unchanged, so
        // personal-only updates are ignored for those accounts.
        val currentMenu = current.state.accountVariant as? AccountMenu.PersonalMenu ?: return current
        return current.copy(
            state = current.state.copy(accountVariant = update(currentMenu)),
        )
    }

    fun resetAlert() = updateState { current -> clearAlert(current) }

    fun handleAction(
        action: String?,
        navigateToFailedPayments: () -> Unit,
        closedAccount: () -> Unit,
        onLogoutSuccess: () -> Unit,
    ) {
        // The alert is cleared on every call, even when the action is null, so dismissing any
        // dialog goes through here.
        resetAlert()
        if (action == null)
            return
        // Enum valueOf throws IllegalArgumentException for a string that matches no constant name
        // exactly.
        when (AccountSettingsAction.valueOf(action)) {
            AccountSettingsAction.CLOSE_ACCOUNT -> showCloseAccountState()
            AccountSettingsAction.CLOSE_ACCOUNT_CONFIRMATION -> confirmCloseAccount(closedAccount = closedAccount)
            AccountSettingsAction.RESOLVE_PAYMENT -> navigateToFailedPayments()
            // The failure dialog needs nothing beyond the clear done above.
            AccountSettingsAction.CLOSE_ACCOUNT_FAILED -> Unit
            AccountSettingsAction.LOGOUT -> {
                // onLogoutSuccess runs only after logoutAndClearUser returns normally; if that
                // call throws, the callback is not reached.
                scope.launch {
                    logoutUseCase.logoutAndClearUser()
                    onLogoutSuccess()
                }
            }
        }
    }

    /**
     * Headers and title are formatted once here and never change afterwards; the alert starts
     * empty.
     */
    override fun createInitialState(): ViewState = ViewState(
        updateDetailsSectionHeader = electroResources.format(TranslationKey.DashboardManageAccountUpdateDetailsSection),
        dangerSectionHeader = electroResources.format(TranslationKey.DashboardManageAccountDangerZoneSection),
        alertState = null,
        title = electroResources.format(TranslationKey.DashboardManageAccountTitle),
        state = ManageAccountState(),
    )

    suspend fun loadAccountSummary() {
        // A missing profile shows the failure dialog. If the user has debt, the resolve-payment
        // dialog is shown instead of the close-account prompt.
        fetchProfileSummary()?.let { summary ->
            if (summary.userHasDebt)
                showLoadingState()
            else
                updateState { current -> applyProfileSummary(summary, current) }
        } ?: showErrorState()
    }

    override fun onConfirm() {
        // The base behaviour runs first; the two loads then run in order in one coroutine, so the
        // menu variant exists before the flags are applied.
        super.onConfirm()
        scope.launch {
            fetchClosureInfo()
            refreshProfile()
        }
    }
}
