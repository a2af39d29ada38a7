/*
 * Builds the account dashboard state from the user's sign-in state, current account, profile and
 * subscriptions. onConfirm starts two observers: the auth-state stream and the selected-avatar
 * stream. The auth-state stream starts or cancels the account-id, profile and subscription
 * observers. The account-id, profile and avatar streams each call fetchAccountAndProfile, which
 * either shows the sign-in card or has refreshDashboard build a fleet, personal or
 * no-account-selected variant. After a personal variant is shown, background loads for vouchers
 * and subscriptions patch it through updatePersonalState, which drops any patch that arrives once
 * the personal variant is no longer current.
 */
package app.account.ui

import app.account.usecase.GetOnboardingProgressUseCase
import app.account.usecase.UserHasHelpCentreAlertUseCase
import app.analytics2.StringFormatter
import app.auth2.AuthStateProvider
import app.auth2.CurrentAccountInfo
import app.auth2.CurrentAccountInfoProvider
import app.auth2.UserProfileLoader
import app.auth2.UserSessionChecker
import app.charging3.CountryFeatureFlags
import app.discounts.Subscription
import app.logout.AccountLogoutUseCase
import app.model.UserProfile
import app.models.BaseStateViewModel
import app.onboarding.OnboardingPreferences
import app.subscription.SubscriptionRepository
import subscriptions.SubscriptionSaver
import app.user.AvatarRepository
import app.user.CurrentAccountIdRepository
import app.user.UserAccountsRepository
import app.user.UserProfileRepository
import app.util.DispatcherProvider
import app.vouchers.VouchersAndCreditService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch

/**
 * Exposes ViewState through BaseStateViewModel. The public entry points are refreshAccount,
 * completeOnboarding, switchAccount and onConfirm; everything else is driven by the observed
 * streams.
 */
class DashboardViewModel(private val listenIsUserAuthedUseCase: AuthStateProvider,
                         private val getUserIsAuthenticatedUseCase: UserSessionChecker,
                         private val getCurrentAccountInfoUseCase: CurrentAccountInfoProvider,
                         private val getUserProfileUseCase: UserProfileLoader,
                         private val getSubscriptionsUseCase: SubscriptionSaver,
                         private val userHasHelpCentreAlertUseCase: UserHasHelpCentreAlertUseCase,
                         private val setActiveAccountIdUseCase: AccountLogoutUseCase,
                         private val getOnboardingProgressUseCase: GetOnboardingProgressUseCase,
                         private val onboardingCompletedKeyValueService: OnboardingPreferences,
                         private val subscriptionsRepository: SubscriptionRepository,
                         private val currentAccountIdRepository: CurrentAccountIdRepository,
                         private val userAccountsRepository: UserAccountsRepository,
                         private val selectedAvatarsRepository: AvatarRepository,
                         private val countrySpecificFeatureFlagService: CountryFeatureFlags,
                         private val vouchersAndCreditService: VouchersAndCreditService,
                         private val userProfileRepository: UserProfileRepository,
                         private val electroResources: StringFormatter,
                         dispatcherProvider: DispatcherProvider) :
    BaseStateViewModel<DashboardViewModel.ViewState>(dispatcherProvider) {

    // Work launched here is not in jobs, so signing out does not cancel it. Its results reach the
    // UI only through updatePersonalState.
    private val detachedScope = CoroutineScope(dispatcherProvider.io)

    // Observers that only run while the user is signed in
    private var jobs = setOf<Job>()

    // Each selected-avatar emission rebuilds the dashboard, and mapLatest cancels a fetch still
    // running when a newer emission arrives. This collector runs in scope and is not kept in jobs,
    // so it keeps running after sign-out.
    private fun observeUserAuthChanges() {
        selectedAvatarsRepository.getSelectedAvatarStream()
            .mapLatest { fetchAccountAndProfile() }
            .launchIn(scope)
    }

    // Returns the Job so observeAuthenticationState can keep it in jobs and cancel it on sign-out.
    private fun observeUserProfile() = userProfileRepository.getProfileFlow()
        .mapLatest { fetchAccountAndProfile() }
        .launchIn(scope)

    // Yields null unless the dashboard is authorised and showing the personal variant.
    // buildUnauthenticatedState uses it to carry items into a rebuilt personal state.
    private fun currentPersonalState(): ProfileViewState.PersonalState? {
        val dashboard = currentState.dashboardState as? MenuState.Authorised
        return dashboard?.accountVariant as? ProfileViewState.PersonalState
    }

    // The check and the copy run on the state passed into updateState. If that state is signed
    // out, fleet or none-selected, it is returned unchanged and the update is discarded.
    private fun updatePersonalState(update: (ProfileViewState.PersonalState) -> ProfileViewState): Unit = updateState { state ->
        val dashboard = state.dashboardState as? MenuState.Authorised ?: return@updateState state
        val updatedVariant = dashboard.accountVariant as? ProfileViewState.PersonalState ?: return@updateState state
        state.copy(dashboardState = dashboard.copy(accountVariant = update(updatedVariant)))
    }

    private fun loadVouchersAndCredit() = detachedScope.launch {
        // A null response still produces a VouchersAndCredit item, with null credit, which
        // replaces the Loading placeholder.
        val credit = vouchersAndCreditService.fetchVouchersAndCredit()?.credit
        updatePersonalState { it.copy(vouchersAndCreditItem = DashboardState.Content(MenuItemBase.VouchersAndCredit(credit))) }
    }

    private fun launchHelpCentreAlertCheck() = detachedScope.launch {
        // A null result from saveSubscription leaves the subscriptions item as it was; a list
        // replaces it through updateSubscriptions.
        getSubscriptionsUseCase.saveSubscription()?.let(::updateSubscriptions)
    }

    // Null emissions are skipped, so the last subscriptions item stays in place instead of being
    // cleared.
    private fun observeSubscriptions() = subscriptionsRepository.observeSubscriptions()
        .filterNotNull()
        .mapLatest(::updateSubscriptions)
        .launchIn(scope)

    // For example, an empty list makes hasActiveSubscription false, so item is null and the menu
    // entry is removed even when the feature flag is on.
    private fun updateSubscriptions(subscriptions: List<Subscription>) = updatePersonalState { state ->
        val hasActiveSubscription = subscriptions.any { subscription ->
            subscription.status == Subscription.SubscriptionStatus.SUBSCRIBED ||
            subscription.status == Subscription.SubscriptionStatus.AVAILABLE
        }
        val item = if (countrySpecificFeatureFlagService.isV1SubscriptionsEnabled() && hasActiveSubscription) {
            DashboardState.Content(MenuItemBase.Subscriptions)
        } else {
            null
        }
        state.copy(subscriptionsItem = item)
    }

    // Replaces the whole dashboard, so account, profile and loaded items are dropped.
    private fun showLoggedOut(): Unit = updateState {
        it.copy(dashboardState = MenuState.NotAuthorised(buildSignInCard(electroResources)))
    }

    private suspend fun fetchAccountAndProfile() {
        // Without a token nothing is fetched, which is how the observers end up showing the
        // sign-in card after sign-out.
        if (!getUserIsAuthenticatedUseCase.hasUserToken()) {
            showLoggedOut()
            return
        }
        val currentAccountInfo = getCurrentAccountInfoUseCase.getCurrentAccountInfo()
        val profile = getUserProfileUseCase.fetchUserProfile(true)
        refreshDashboard(currentAccountInfo, profile)
    }

    // An account that is present with a null profile gives a null variant, and the state is left
    // untouched. With no current account the none-selected variant is shown, with an account
    // switcher only when loadUserAccounts returns one.
    private suspend fun refreshDashboard(currentAccountInfo: CurrentAccountInfo, userProfile: UserProfile?) {
        val accountVariant = when {
            currentAccountInfo.currentAccount != null -> {
                when {
                    currentAccountInfo.currentAccount!!.isFleetDriver && userProfile != null ->
                        buildAuthenticatedState(userProfile, currentAccountInfo)

                    !currentAccountInfo.currentAccount!!.isFleetDriver && userProfile != null -> {
                        // The background loads start below, once this state is shown.
                        // buildUnauthenticatedState therefore carries over the items already shown
                        // instead of waiting for them.
                        buildUnauthenticatedState(userProfile, currentAccountInfo)
                    }

                    else -> null
                }
            }

            else -> {
                val selectorState = loadUserAccounts(currentAccountInfo.hasMultipleAccounts)
                ProfileViewState.NoneSelectedState(accountSwitcherItem = selectorState)
            }
        }
        if (accountVariant != null) {
            // Stops voucher and subscription loads from an earlier refresh so their results cannot
            // patch the variant about to be shown. This runs only when a new variant is actually
            // applied.
            detachedScope.coroutineContext.cancelChildren()
            updateState { state ->
                val supportState = DashboardState.Content(MenuItemBase.Support(userHasHelpCentreAlertUseCase.hasAlert()))
                state.copy(dashboardState = MenuState.Authorised(accountVariant, supportItem = supportState))
            }
        }
        // Started only now, so that a quick result finds the personal dashboard to land in.
        if (accountVariant is ProfileViewState.PersonalState) {
            loadVouchersAndCredit()
            launchHelpCentreAlertCheck()
        }
    }

    // Unlike buildUnauthenticatedState, this builds no status card or onboarding item and carries
    // nothing over from the current state.
    private suspend fun buildAuthenticatedState(
        userProfile: UserProfile,
        currentAccountInfo: CurrentAccountInfo
    ): ProfileViewState {
        val milestoneCard = userProfile.buildMilestoneCard(
            currentAccountInfo.currentAccount,
            selectedAvatarsRepository.getSelectedAvatar(),
            electroResources)
        val selectorState = loadUserAccounts(currentAccountInfo.hasMultipleAccounts)
        val myEvItem = if (userProfile.userStateFlags.hasEVs) {
            DashboardState.Content(MenuItemBase.EvdeTro)
        } else {
            DashboardState.Empty(MenuItemBase.EmptyEvdeTro())
        }
        val myMinevoItem = if (userProfile.userStateFlags.hasMinevo) {
            DashboardState.Content(MenuItemBase.Minevo())
        } else {
            // Fleet accounts use their own empty-minevo copy. buildUnauthenticatedState uses
            // the non-fleet titles.
            DashboardState.Empty(
                MenuItemBase.EmptyMinevo(
                    SettingsItemState.MyElectrocardsEmptyFleetsTitle,
                    SettingsItemState.MyElectrocardsEmptyFleetsSubtitle
                )
            )
        }

        // The fleet state has no status card, onboarding, subscriptions or vouchers, so
        // updatePersonalState ignores updates while it is shown.
        return ProfileViewState.FleetState(
            milestoneCard,
            accountSwitcherItem = selectorState,
            evdeTroItem = myEvItem,
            minevoItem = myMinevoItem
        )
    }

    // Suspends on onboarding progress, the avatar and possibly the account list, so the
    // carried-over items below are read from the state as it is after those calls.
    private suspend fun buildUnauthenticatedState(
        userProfile: UserProfile,
        currentAccountInfo: CurrentAccountInfo
    ): ProfileViewState {
        val statusCard = userProfile.buildStatusCard(electroResources)
        val milestoneCard = userProfile.buildMilestoneCard(
            currentAccountInfo.currentAccount,
            selectedAvatarsRepository.getSelectedAvatar(),
            electroResources)
        val onboardingItem = getOnboardingProgressUseCase.getOnboardingProgress(userProfile)
        val selectorState = loadUserAccounts(currentAccountInfo.hasMultipleAccounts)
        val myEvItem = if (userProfile.userStateFlags.hasEVs) {
            DashboardState.Content(MenuItemBase.EvdeTro)
        } else {
            DashboardState.Empty(MenuItemBase.EmptyEvdeTro())
        }
        val myMinevoItem = if (userProfile.userStateFlags.hasMinevo) {
            DashboardState.Content(MenuItemBase.Minevo())
        } else {
            DashboardState.Empty(
                MenuItemBase.EmptyMinevo(
                    SettingsItemState.MyElectrocardsEmptyTitle,
                    SettingsItemState.MyElectrocardsEmptySubtitle
                )
            )
        }
        // Subscriptions and vouchers are loaded asynchronously, so keep what is already shown
        val subscriptionsItem = currentPersonalState()?.subscriptionsItem
        val lanveZo = DashboardState.Content(MenuItemBase.LanveZo)
        val referAFriend = DashboardState.Content(MenuItemBase.ReferAFriend)
        val redeemACode = DashboardState.Content(MenuItemBase.RedeemACode)
        // The first personal build shows Loading, and later rebuilds keep the loaded item until
        // loadVouchersAndCredit replaces it.
        val vouchers = currentPersonalState()?.vouchersAndCreditItem ?: DashboardState.Loading
        return ProfileViewState.PersonalState(
            milestoneCard, statusCard, onboardingItem, selectorState, myEvItem,
            myMinevoItem, subscriptionsItem, vouchers, lanveZo, referAFriend, redeemACode
        )
    }

    // Returns null for a single account or when fetchAccounts yields null. Otherwise the switcher
    // gets the stored account id alongside the list so it can mark the active one.
    private suspend fun loadUserAccounts(hasMultipleAccounts: Boolean): DashboardState? {
        return if (hasMultipleAccounts) {
            userAccountsRepository.fetchAccounts()?.let { accounts ->
                DashboardState.Content(MenuItemBase.AccountSwitcher(currentAccountIdRepository.getAccountId(), accounts))
            }
        } else {
            null
        }
    }

    private fun observeCurrentAccountId() = currentAccountIdRepository.getAccountIdFlow()
        .mapLatest { fetchAccountAndProfile() }
        .launchIn(scope)

    // A true emission starts the three signed-in observers and stores their jobs. A false emission
    // cancels and forgets them, then refreshes, which shows the sign-in card when no token is
    // held.
    private fun observeAuthenticationState() {
        listenIsUserAuthedUseCase.observeAuthState()
            .mapLatest { authed ->
                if (authed) {
                    jobs = setOf(
                        observeCurrentAccountId(),
                        observeUserProfile(),
                        observeSubscriptions()
                    )
                } else {
                    jobs.forEach(Job::cancel)
                    jobs = setOf()
                    fetchAccountAndProfile()
                }
            }
            .launchIn(scope)
    }

    // Chosen synchronously from the token. A signed-in user sees an empty none-selected
    // placeholder until the first fetch completes.
    override fun createInitialState(): ViewState = if (getUserIsAuthenticatedUseCase.hasUserToken()) {
        ViewState(MenuState.Authorised(ProfileViewState.NoneSelectedState()))
    } else {
        ViewState(MenuState.NotAuthorised(buildSignInCard(electroResources)))
    }

    // Lets the UI force the same rebuild the observers perform, for example on pull-to-refresh.
    suspend fun refreshAccount() = fetchAccountAndProfile()

    // The flag is persisted in every case, but the onboarding item is only removed when the
    // personal variant is showing.
    fun completeOnboarding() {
        onboardingCompletedKeyValueService.setOnboardingCompleted(true)
        updatePersonalState { it.copy(onboardingProgressItem = null) }
    }

    // Selecting the already active account does nothing. Otherwise the placeholder is shown at
    // once, and the full dashboard returns only when an observer or refreshAccount next runs
    // fetchAccountAndProfile.
    fun switchAccount(account: String) {
        if (currentAccountIdRepository.getAccountId() != account) {
            updateState { it.copy(dashboardState = MenuState.Authorised(ProfileViewState.NoneSelectedState())) }
            setActiveAccountIdUseCase.logout(account)
        }
    }

    // The observers start only after the base onConfirm has run.
    override fun onConfirm(): Unit = super.onConfirm().also {
        observeAuthenticationState()
        observeUserAuthChanges()
    }

    // Holds one of MenuState.Authorised or MenuState.NotAuthorised; updates replace it through
    // copy.
    data class ViewState(val dashboardState: MenuState) : BaseStateViewModel.ViewState
}
