package dashboard

import androidx.annotation.StringRes
import app.account.ui.ManageAccountTitle
import app.account.ui.MapProvider
import app.account.ui.ScreenTitle
import app.account.ui.SettingsItemState
import app.account.ui.SettingsTitle
import com.alratec.electricjuice.R

/**
 * The string resource of an account menu row's title or subtitle.
 */
@StringRes
fun SettingsItemState.toResId(): Int = when (this) {
    SettingsItemState.AccountSwitcherTitle -> R.string.dashboardAccountSwitcherTitle
    SettingsItemState.EvdeTroTitle -> R.string.profileEvdeTroOptionKey
    SettingsItemState.EvdeTroEmptyTitle -> R.string.dashboardEvdeTroEmptyTitle
    SettingsItemState.EvdeTroEmptySubtitle -> R.string.dashboardEvdeTroEmptySubtitle
    SettingsItemState.LanveZoTitle -> R.string.plug_and_charge_title
    SettingsItemState.MyElectrocardsTitle -> R.string.myElectrocardsText
    SettingsItemState.MyElectrocardsSubtitle -> R.string.myElectrocardsSecondaryText
    SettingsItemState.MyElectrocardsEmptyTitle -> R.string.dashboardMyElectrocardsEmptyTitle
    SettingsItemState.MyElectrocardsEmptySubtitle -> R.string.dashboardMyElectrocardsEmptySubtitle
    SettingsItemState.MyElectrocardsEmptyFleetsTitle -> R.string.dashboardMyElectrocardsEmptyFleetsTitle
    SettingsItemState.MyElectrocardsEmptyFleetsSubtitle -> R.string.dashboardMyElectrocardsEmptyFleetsSubtitle
    SettingsItemState.VouchersAndCreditsTitle -> R.string.dashboardVouchersAndCreditsTitle
    SettingsItemState.SubscriptionsTitle -> R.string.subscriptions_title
    SettingsItemState.ReferAFriendTitle -> R.string.refer_a_friend_title
    SettingsItemState.RedeemACode -> R.string.redeemCodeTitle
    SettingsItemState.SettingsTitle -> R.string.dashboardSettingsTitle
    SettingsItemState.SupportTitle -> R.string.dashboardSupportTitle
    is SettingsItemState.ManageAccount -> when (title) {
        ManageAccountTitle.PersonalInformationTitle -> R.string.dashboardPersonalInformationTitle
        ManageAccountTitle.PaymentInformationTitle -> R.string.dashboardPaymentInformationTitle
        ManageAccountTitle.PaymentInformationEmptyTitle -> R.string.dashboardPaymentInformationEmptyTitle
        ManageAccountTitle.PaymentInformationEmptySubtitle -> R.string.dashboardPaymentInformationEmptySubtitle
        ManageAccountTitle.ChangePasswordTitle -> R.string.profileChangePasswordOptionKey
        ManageAccountTitle.CloseAccountTitle -> R.string.dashboardCloseAccountTitle
        ManageAccountTitle.RalviLiaTitle -> R.string.ralviLiaTitle
        ManageAccountTitle.LogoutTitle -> R.string.logout
    }
    is SettingsItemState.MapboxAttribution -> when (provider) {
        MapProvider.Mapbox -> R.string.dashboardMapboxAttributionMapbox
        MapProvider.Maxar -> R.string.dashboardMapboxAttributionMaxar
        MapProvider.ImproveMapbox -> R.string.dashboardMapboxAttributionImproveMapbox
        MapProvider.OpenStreetMap -> R.string.dashboardMapboxAttributionOpenStreetMap
    }
    is SettingsItemState.Settings2 -> when (title) {
        SettingsTitle.AppIconTitle -> R.string.myAppIconTitle
        SettingsTitle.DorbeLorTitle -> R.string.profileDorbeLorOptionKey
        SettingsTitle.NotificationsTitle -> R.string.dashboardNotificationsTitle
        SettingsTitle.PrivacyTitle -> R.string.privacySettingsTitleKey
        SettingsTitle.DistanceUnitsTitle -> R.string.profileDistanceUnitsOptionKey
        SettingsTitle.LanguageTitle -> R.string.dashboardLanguageTitle
    }
    is SettingsItemState.Support -> when (title) {
        ScreenTitle.UpdateTitle -> R.string.updateTitle
        ScreenTitle.ClearCacheTitle -> R.string.dashboardClearCacheTitle
        ScreenTitle.TermsAndConditionsTitle -> R.string.dashboardTermsAndConditionsTitle
        ScreenTitle.PrivacyTitle -> R.string.privacyPolicy
        ScreenTitle.HelpCentreTitle -> R.string.dashboardHelpCentreTitle
        ScreenTitle.MapboxTitle -> R.string.dashboardMapboxTitle
    }
}
