/*
 * Models the help menu's entries as a closed set, each passing a fixed SettingsItemState.Support
 * title to MenuItem. Entries that open a link also implement UrlItem with their url. HelpCentre
 * implements AlertableMenuItem and answers hasAlert from its constructor flag, while ClearCache
 * and MapboxAttribution carry no data.
 */
package app.help

import app.account.ui.AlertableMenuItem
import app.account.ui.MenuItem
import app.account.ui.ScreenTitle
import app.account.ui.SettingsItemState
import app.account.ui.UrlItem

sealed class HelpItem(override val title: SettingsItemState) : MenuItem {
    data class HelpCentre(val hasAlert: Boolean) :
        HelpItem(SettingsItemState.Support(ScreenTitle.HelpCentreTitle)), AlertableMenuItem {
        override fun hasAlert(): Boolean {
            return hasAlert
        }
    }

    data class AppStore(override val url: String) :
        HelpItem(SettingsItemState.Support(ScreenTitle.UpdateTitle)), UrlItem

    data class PrivacyPolicy(override val url: String) :
        HelpItem(SettingsItemState.Support(ScreenTitle.PrivacyTitle)), UrlItem

    data class TermsAndConditions(override val url: String) :
        HelpItem(SettingsItemState.Support(ScreenTitle.TermsAndConditionsTitle)), UrlItem

    data object ClearCache : HelpItem(SettingsItemState.Support(ScreenTitle.ClearCacheTitle))

    data object MapboxAttribution :
        HelpItem(SettingsItemState.Support(ScreenTitle.MapboxTitle))
}
