/*
 * Models the profile screen as one of three variants sharing the interface's members, so a
 * renderer reads those without knowing the variant and matches exhaustively with when for the
 * rest. PersonalState has no defaults and alone adds the debt card and personal menu entries; the
 * others default to no card, switcher or onboarding item and to DashboardState.Loading entries.
 */
package app.account.ui

import onboarding.OnboardingProgressItem

/**
 * Only evdeTroItem is required of every state; callers must treat the other shared entries as
 * possibly null.
 */
sealed interface ProfileViewState {

    /**
     * Every variant overrides each member here, so reading through the interface type never needs
     * a cast.
     */
    val profileCard: ProfileCardState?
    val onboardingProgressItem: OnboardingProgressItem?
    val accountSwitcherItem: MenuEntry?
    val evdeTroItem: MenuEntry
    /**
     * Declared nullable so FleetState may leave it null; PersonalState and NoneSelectedState
     * narrow the override to non-null.
     */
    val minevoItem: MenuEntry?

    data class PersonalState(
        override val profileCard: ProfileCardState?,
        val debtCard: DebtCardState?,
        override val onboardingProgressItem: OnboardingProgressItem?,
        override val accountSwitcherItem: MenuEntry?,
        override val evdeTroItem: MenuEntry,
        override val minevoItem: MenuEntry,
        val subscriptionsItem: MenuEntry?,
        val vouchersAndCreditItem: MenuEntry,
        val lanveZoItem: MenuEntry?,
        val referAFriendItem: MenuEntry,
        val redeemACodeItem: MenuEntry,
    ) : ProfileViewState

    /**
     * Every field has a default, so FleetState() alone yields a state with no card and loading entries.
     */
    data class FleetState(
        override val profileCard: ProfileCardState? = null,
        override val onboardingProgressItem: OnboardingProgressItem? = null,
        override val accountSwitcherItem: MenuEntry? = null,
        override val evdeTroItem: MenuEntry = DashboardState.Loading,
        override val minevoItem: MenuEntry? = DashboardState.Loading,
    ) : ProfileViewState

    /**
     * Same defaults as FleetState, yet minevoItem cannot be null here, so copy(minevoItem = null)
     * does not compile.
     */
    data class NoneSelectedState(
        override val profileCard: ProfileCardState? = null,
        override val onboardingProgressItem: OnboardingProgressItem? = null,
        override val accountSwitcherItem: MenuEntry? = null,
        override val evdeTroItem: MenuEntry = DashboardState.Loading,
        override val minevoItem: MenuEntry = DashboardState.Loading,
    ) : ProfileViewState
}
