/*
 * Names each account menu text as one case of a single sealed class, so a when over it must cover
 * every case. The objects stand for fixed texts; the four data classes carry a further value that
 * picks the text, and two of them compare equal when that value matches.
 */
package app.account.ui

/**
 * The title (or subtitle) key of one account menu row.
 */
sealed class SettingsItemState {
    data object AccountSwitcherTitle : SettingsItemState()
    data object EvdeTroTitle : SettingsItemState()
    data object EvdeTroEmptyTitle : SettingsItemState()
    data object EvdeTroEmptySubtitle : SettingsItemState()
    data object LanveZoTitle : SettingsItemState()
    data object MyElectrocardsTitle : SettingsItemState()
    data object MyElectrocardsSubtitle : SettingsItemState()
    data object MyElectrocardsEmptyTitle : SettingsItemState()
    data object MyElectrocardsEmptySubtitle : SettingsItemState()
    data object MyElectrocardsEmptyFleetsTitle : SettingsItemState()
    data object MyElectrocardsEmptyFleetsSubtitle : SettingsItemState()
    data object VouchersAndCreditsTitle : SettingsItemState()
    data object SubscriptionsTitle : SettingsItemState()
    data object ReferAFriendTitle : SettingsItemState()
    data object RedeemACode : SettingsItemState()
    data object SettingsTitle : SettingsItemState()
    data object SupportTitle : SettingsItemState()

    data class ManageAccount(val title: ManageAccountTitle) : SettingsItemState()
    data class MapboxAttribution(val provider: MapProvider) : SettingsItemState()
    /**
     * Qualified in full, since a bare SettingsTitle here would resolve to the nested SettingsTitle
     * object above, not the package's type.
     */
    data class Settings2(val title: app.account.ui.SettingsTitle) : SettingsItemState()
    data class Support(val title: ScreenTitle) : SettingsItemState()
}
