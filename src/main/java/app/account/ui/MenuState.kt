/*
 * Models the account menu as either a signed-in or a signed-out state. Each state pairs its own
 * content, a profile variant or a sign-in card, with settings and support entries and social links
 * that default to the same values in both.
 */
package app.account.ui

sealed interface MenuState {
    val settingsItem: MenuEntry
    val supportItem: MenuEntry
    val socialURLS: SocialUrls

    // True for an authorised menu, whatever its account variant.
    fun isAuthorised(): Boolean = this is Authorised

    /**
     * The defaults wrap Settings and an alert-free Support in DashboardState.Content, so only
     * accountVariant must be given.
     */
    data class Authorised(
        val accountVariant: ProfileViewState,
        override val settingsItem: MenuEntry = DashboardState.Content(MenuItemBase.Settings),
        override val supportItem: MenuEntry = DashboardState.Content(MenuItemBase.Support(hasAlert = false)),
        override val socialURLS: SocialUrls = SocialUrls.Default,
    ) : MenuState

    /**
     * Uses the same defaults as Authorised, and signInCard is its one required value.
     */
    data class NotAuthorised(
        val signInCard: SignInCardState,
        override val settingsItem: MenuEntry = DashboardState.Content(MenuItemBase.Settings),
        override val supportItem: MenuEntry = DashboardState.Content(MenuItemBase.Support(hasAlert = false)),
        override val socialURLS: SocialUrls = SocialUrls.Default,
    ) : MenuState
}
