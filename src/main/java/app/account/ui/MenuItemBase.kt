/*
 * Defines the closed set of account-menu entries as subclasses of one sealed class. Each subclass
 * fixes a SettingsItemState title. Some subclasses also carry data, such as accounts, credit or an
 * alert flag. The two empty variants also implement EmptyItem and expose their own title and
 * subtitle.
 */
package app.account.ui

import app.model.Account
import app.money.Money

/**
 * Each subclass fixes the constructor title here, and it becomes title for every variant that does
 * not override it.
 */
sealed class MenuItemBase(title: SettingsItemState) : MenuItem {

    override val title = title

    /**
     * selectedAccountId is nullable and is held apart from accounts, so nothing here ties it to an
     * entry in the list.
     */
    data class AccountSwitcher(
        val selectedAccountId: String?,
        val accounts: List<Account>
    ) : MenuItemBase(title = SettingsItemState.AccountSwitcherTitle)

    data object EvdeTro : MenuItemBase(title = SettingsItemState.EvdeTroTitle)

    /**
     * The title is always MyElectrocardsTitle, and only the subtitle can change. Minevo() uses
     * MyElectrocardsSubtitle.
     */
    data class Minevo(
        val subTitle: SettingsItemState = SettingsItemState.MyElectrocardsSubtitle
    ) : MenuItemBase(title = SettingsItemState.MyElectrocardsTitle)

    data object LanveZo : MenuItemBase(title = SettingsItemState.LanveZoTitle)

    /**
     * credit is nullable, so an entry with no Money amount is a valid value.
     */
    data class VouchersAndCredit(val credit: Money?) :
        MenuItemBase(title = SettingsItemState.VouchersAndCreditsTitle)

    data object Subscriptions : MenuItemBase(title = SettingsItemState.SubscriptionsTitle)

    data object ReferAFriend : MenuItemBase(title = SettingsItemState.ReferAFriendTitle)

    data object RedeemACode : MenuItemBase(title = SettingsItemState.RedeemACode)

    data object Settings : MenuItemBase(title = SettingsItemState.SettingsTitle)

    data class Support(val hasAlert: Boolean = false) :
        MenuItemBase(title = SettingsItemState.SupportTitle), AlertableMenuItem {
        /**
         * Meets AlertableMenuItem by returning the constructor flag, so Support() reports false
         * unless built with hasAlert = true.
         */
        override fun hasAlert(): Boolean = hasAlert
    }

    /**
     * Here title returns this argument, not MyElectrocardsTitle. Unlike Minevo, subTitle has
     * no default and must always be given.
     */
    data class EmptyMinevo(override val title: SettingsItemState, override val subTitle: SettingsItemState) :
        MenuItemBase(title = SettingsItemState.MyElectrocardsTitle), EmptyItem

    /**
     * Defaults give the standard empty texts. A passed title still replaces EvdeTroTitle, as in
     * EmptyMinevo.
     */
    data class EmptyEvdeTro(
        override val title: SettingsItemState = SettingsItemState.EvdeTroEmptyTitle,
        override val subTitle: SettingsItemState = SettingsItemState.EvdeTroEmptySubtitle
    ) : MenuItemBase(title = SettingsItemState.EvdeTroTitle), EmptyItem
}
