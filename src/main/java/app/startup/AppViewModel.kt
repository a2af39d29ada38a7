/*
 * Holds the startup gating state that decides which screen the app shows first: update,
 * maintenance, onboarding, account picker, login and debt warning. onConfirm sets the update flag
 * once. It then starts collectors on the base scope that write into one ViewState through
 * updateState. Auth-state and account-id emissions both run the account loading path: it picks or
 * auto-selects an account, then loads the profile. markInitialLoadDone starts app-link handling on
 * its own IO scope, so app links are acted on only after that call.
 */
package app.startup

import app.auth.QuickAuthLoginErrorRepository
import app.auth2.AuthStateProvider
import app.auth2.UpgradeToFullAuthenticationUseCase
import app.auth2.UserProfileLoader
import app.auth2.UserSessionChecker
import app.evterel.repository.LocalSettingsRepository
import app.evterel.repository.SyncRepository
import app.config.buildgate.MinBuildNumberChecker
import app.analytics2.AppConfigFetcher
import app.analytics2.ElectroResources
import app.logout.AccountLogoutUseCase
import app.model.Account
import app.model.UserProfile
import app.model.isUnresolved
import app.models.BaseStateViewModel
import app.onboarding.OnboardingCompletedSetting
import app.strings.TranslationKey
import app.user.CurrentAccountIdRepository
import app.user.DebtStatusRepository
import app.user.UserAccountsRepository
import app.util.DispatcherProvider
import maintenance.MaintenanceModeMonitor
import navigation.routes.AppLinkDestinationRepository
import navigation.routes.NavigationDestination
import co.touchlab.kermit.Logger
import co.touchlab.kermit.Severity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Every state change goes through updateState from the base class. The mutable inputs are read by
 * the collectors started in onConfirm and markInitialLoadDone, not at construction.
 */
internal class AppViewModel(
    private val onboardingCompletedRepository: OnboardingCompletedSetting,
    private val listenIsUserAuthedUseCase: AuthStateProvider,
    private val getUserIsAuthenticatedUseCase: UserSessionChecker,
    private val updateService: MinBuildNumberChecker,
    private val appConfigFetcher: AppConfigFetcher,
    private val appLinkDestinationRepository: AppLinkDestinationRepository,
    private val quickAuthLoginErrorRepository: QuickAuthLoginErrorRepository,
    private val currentAccountIdRepository: CurrentAccountIdRepository,
    private val chargingLocationsListDisplayRepository: LocalSettingsRepository,
    private val userAccountsRepository: UserAccountsRepository,
    private val getUserProfileUseCase: UserProfileLoader,
    private val upgradeToFullAuthenticationUseCase: UpgradeToFullAuthenticationUseCase,
    private val setActiveAccountIdUseCase: AccountLogoutUseCase,
    private val maintenanceService: MaintenanceModeMonitor,
    private val electroResources: ElectroResources,
    private val debtStatusRepository: DebtStatusRepository,
    private val operatorRepository: SyncRepository,
    dispatcherProvider: DispatcherProvider,
) : BaseStateViewModel<AppViewModel.ViewState>(dispatcherProvider) {

    /**
     * App-link destinations are collected on this scope, not on super.scope.
     */
    private val appLinkScope: CoroutineScope = CoroutineScope(dispatcherProvider.io)

    /**
     * The three picker texts take their defaults from the electroResources passed in. copy() keeps
     * them unless they are overridden.
     */
    data class ViewState(
        val electroResources: ElectroResources,
        val androidAppLinkDestination: NavigationDestination?,
        val requiresUpdate: Boolean,
        val requiresMaintenanceMode: Boolean,
        val requiresOnboarding: Boolean,
        val requiresActiveAccountSelection: Boolean,
        val accountPickerOptions: List<Account>,
        val requiresLogin: Boolean,
        val requiresDebtWarning: Boolean,
        val isFleetDriver: Boolean,
        val isStaging: Boolean,
        val accountPickerTitle: String = electroResources.format(TranslationKey.AccountSwitcherSignInTitle),
        val accountPickerBody: String = electroResources.format(TranslationKey.AccountSwitcherSignInSubtitle),
        val accountPickerButtonTitle: String = electroResources.format(TranslationKey.ContinueButtonTitle),
    ) : BaseStateViewModel.ViewState

    /**
     * If fetchUserProfile returns null, the state is left unchanged. The returned value is not
     * used by any caller.
     */
    private suspend fun loadUserProfile() = getUserProfileUseCase.fetchUserProfile(true)?.let { userProfile ->
        updateState {
            withUserProfile(userProfile, it)
        }
    }

    /**
     * This writes the same field as the debt-status collector in onConfirm, so whichever update
     * runs last decides the warning.
     */
    private fun withUserProfile(userProfile: UserProfile, state: ViewState): ViewState {
        return state.copy(
            requiresDebtWarning = userProfile.debtStatus.isUnresolved()
        )
    }


    /**
     * The severity check mirrors Kermit's inline logging: the message is built and sent only when
     * Debug is enabled. The last branch leaves the destination in the repository. Because of
     * distinctUntilChanged upstream, an equal value emitted again will not reach this method.
     */
    private fun handleNavigationDestination(navDestination: NavigationDestination) {
        val logger = Logger
        val severity = Severity.Debug
        val tag = logger.tag
        if (logger.config.minSeverity <= severity) {
            logger.processLog(severity, tag, null, "ElecAppLink - AppViewModel Handling navigation destination $navDestination")
        }
        when (navDestination) {
            is NavigationDestination.AccountSelection -> {
                // The picker is shown first. Then the stored quick-auth error is cleared, so the
                // new account choice does not display it.
                updateState { it.showAppLinkDestination(navDestination) }
                // clear error repository
                quickAuthLoginErrorRepository.clear()
                // reset the destination once handled
                appLinkDestinationRepository.reset()
            }
            is NavigationDestination.ChargingLocations -> {
                // This changes only the local setting. The ViewState is left untouched.
                chargingLocationsListDisplayRepository.setEnabled(enabled = true)
                // reset the destination once handled
                appLinkDestinationRepository.reset()
            }
            is NavigationDestination.LoginRequired -> {
                updateState {
                    it.showLoginRequired()
                }
                // reset the destination once handled
                appLinkDestinationRepository.reset()
            }
            else -> {
                val ignoredTag = logger.tag
                if (logger.config.minSeverity <= severity) {
                    logger.processLog(severity, ignoredTag, null, "ElecAppLink - AppViewModel ignored navigation destination $navDestination")
                }
            }
        }
    }

    private fun ViewState.showLoginRequired(): ViewState = copy(
        requiresLogin = true,
    )

    private fun ViewState.showAppLinkDestination(navDestination: NavigationDestination): ViewState {
        // The cast succeeds because this is called only from the AccountSelection branch. Any
        // other destination would throw ClassCastException.
        val accountSelectionDestination = navDestination as NavigationDestination.AccountSelection
        return copy(
            requiresActiveAccountSelection = true,
            accountPickerOptions = accountSelectionDestination.accounts
        )
    }

    /**
     * Both conditions must hold. For example, if the minimum is 500, a build below it sets
     * requiresUpdate true, unless isUpdateCheckDisabled returns true.
     */
    private fun updateServiceRequiresUpdate(
        state: ViewState
    ): ViewState = state.copy(
        requiresUpdate = updateService.isBuildBelowMinimum(appConfigFetcher.minimumBuildNumber())
                && !appConfigFetcher.isUpdateCheckDisabled()
    )

    /**
     * A null account list leaves the state untouched and loads no profile.
     */
    private suspend fun loadAccountPicker() {
        userAccountsRepository.fetchAllAccounts()?.let { accounts ->
            // If an active account ID has not been selected yet and there's only one account,
            // mark it as the active account.
            if (currentAccountIdRepository.getAccountId() == null && accounts.size == 1) {
                // For example, with no stored id and accounts [A], A becomes active and the picker
                // stays hidden. With two accounts and no stored id, nothing is set and the picker
                // is required.
                currentAccountIdRepository.setAccountId(accounts.first().id)
            }
            // The id is read again here so that an id written just above is used. A stored id that
            // matches no account in the list gives null, which shows the picker.
            val preselectedAccount = accounts.firstOrNull { it.id == currentAccountIdRepository.getAccountId() }
            updateState {
                it.showAccountPicker(preselectedAccount, accounts)
            }

            // The profile is loaded only once an account is known, so the debt warning reflects
            // that account.
            if (preselectedAccount != null) {
                loadUserProfile()
            }
        }
    }
    /**
     * A null account means selection is still required and isFleetDriver is false.
     */
    private fun ViewState.showAccountPicker(
        account: Account?,
        accountOptions: List<Account>
    ): ViewState = copy(
        requiresActiveAccountSelection = account == null,
        accountPickerOptions = accountOptions,
        isFleetDriver = account?.isFleetDriver == true,
    )

    /**
     * Each call launches a new load, and nothing cancels an earlier one still running. The last
     * updateState to finish wins.
     */
    private fun loadAccountsIfAuthenticated() {
        if (getUserIsAuthenticatedUseCase.hasUserToken()) {
            super.scope.launch { loadAccountPicker() }
        } else {
            updateState {
                it.resetState()
            }
        }
    }

    /**
     * accountPickerOptions and requiresLogin are left as they were.
     */
    private fun ViewState.resetState(): ViewState {
        return copy(
            requiresActiveAccountSelection = false,
            requiresDebtWarning = false,
            isFleetDriver = false,
        )
    }

    private fun setDebtWarningRequired(isRequired: Boolean) {
        updateState {
            it.withDebtWarning(isRequired)
        }
    }

    private fun ViewState.withDebtWarning(isRequired: Boolean): ViewState {
        return copy(
            requiresDebtWarning = isRequired
        )
    }

    // region BaseStateViewModel overrides

    override fun onConfirm() {
        // The base setup runs before any collector is launched on super.scope.
        super.onConfirm()

        updateState { state ->
            updateServiceRequiresUpdate(state)
        }

        // The token is read only when the onboarding flag changes, so a later login alone does not
        // recompute requiresOnboarding.
        onboardingCompletedRepository.asFlow
            .distinctUntilChanged()
            .onEach { hasCompletedOnboarding ->
                updateState {
                    it.copy(
                        requiresOnboarding = !hasCompletedOnboarding &&
                                !getUserIsAuthenticatedUseCase.hasUserToken()
                    )
                }
            }
            .launchIn(super.scope)
        // distinctUntilChanged skips state writes for repeated maintenance values.
        maintenanceService.observeMaintenanceMode()
            .distinctUntilChanged()
            .onEach { maintenanceModeOn ->
                updateState {
                    it.copy(
                        requiresMaintenanceMode = maintenanceModeOn,
                    )
                }
            }
            .launchIn(super.scope)
        // The emitted value is ignored, and there is no distinctUntilChanged. Every emission,
        // including a repeated one, reruns the account loading path.
        listenIsUserAuthedUseCase.observeAuthState()
            .onEach {
                loadAccountsIfAuthenticated()
            }
            .launchIn(super.scope)
        // Changing the active account reloads the accounts and the profile for the new id.
        currentAccountIdRepository.getAccountIdFlow()
            .onEach {
                loadAccountsIfAuthenticated()
            }
            .launchIn(super.scope)
        // Each debt-status emission overwrites the warning flag, whether it was set by the profile
        // or not.
        debtStatusRepository.observeDebtStatus()
            .onEach { debtStatus ->
                setDebtWarningRequired(debtStatus.isUnresolved())
            }
            .launchIn(super.scope)
        // The sync runs once per onConfirm call, in parallel with the collectors above.
        super.scope.launch {
            operatorRepository.syncData()
        }
    }

    override fun markInitialLoadDone() {
        super.markInitialLoadDone()

        // distinctUntilChanged runs before filterNotNull, so a null between two equal destinations
        // lets the second one through.
        appLinkDestinationRepository.observeDestination()
            .distinctUntilChanged()
            .filterNotNull()
            .onEach { navigationDestination ->
                handleNavigationDestination(navigationDestination)
            }
            .launchIn(appLinkScope)
    }

    /**
     * isStaging is read once here and is not updated afterwards.
     */
    override fun createInitialState(): ViewState {
        return ViewState(
            electroResources = electroResources,
            androidAppLinkDestination = null,
            requiresUpdate = false,
            requiresMaintenanceMode = false,
            requiresOnboarding = false,
            requiresActiveAccountSelection = false,
            accountPickerOptions = emptyList(),
            requiresLogin = false,
            requiresDebtWarning = false,
            isFleetDriver = false,
            isStaging = appConfigFetcher.isStaging(),
        )
    }

    // endregion

    suspend fun selectAccount(accountId: String) {
        // With a user token, the chosen id goes to setActiveAccountIdUseCase.logout. Without one,
        // the id is used to upgrade to full authentication.
        if (getUserIsAuthenticatedUseCase.hasUserToken()) {
            setActiveAccountIdUseCase.logout(accountId)
        } else {
            upgradeToFullAuthenticationUseCase.upgradeToFullAuthentication(accountId)
        }
    }

}
