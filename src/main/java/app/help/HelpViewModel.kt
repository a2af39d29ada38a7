/*
 * Builds the help screen's state once, in createInitialState. That state holds localized title,
 * header, version and cache-cleared texts, plus one HelpItem per menu entry. Link items take their
 * URLs from the WebLinkResolver, and the store link is chosen by platform. The only action,
 * clearCache, closes the web socket and does not touch the view state.
 */
package app.help

import app.analytics2.AppContext
import app.analytics2.StringFormatter
import app.analytics2.isIosPlatform
import app.charging3.Destination
import app.charging3.WebLinkResolver
import app.account.usecase.UserHasHelpCentreAlertUseCase
import app.models.BaseStateViewModel
import app.models.CommonAlertViewState
import app.session2.WebSocketRefresher
import app.strings.TranslationKey
import app.util.DispatcherProvider

class HelpViewModel(
    private val countrySpecificWebDestinationService: WebLinkResolver,
    private val appConfigFetcher: AppContext,
    private val juicyApolloClient: WebSocketRefresher,
    private val electroResources: StringFormatter,
    private val userHasHelpCentreAlertUseCase: UserHasHelpCentreAlertUseCase,
    dispatcherProvider: DispatcherProvider,
) : BaseStateViewModel<HelpViewModel.ViewState>(dispatcherProvider) {

    data class ViewState(
        val alertState: CommonAlertViewState?,
        val title: String,
        val helpSectionHeader: String,
        val appVersion: String,
        val helpCentreItem: HelpItem,
        val termsAndConditionsItem: HelpItem,
        val privacyPolicyItem: HelpItem,
        val appStoreItem: HelpItem,
        val mapboxAttributionItem: HelpItem,
        val clearCacheItem: HelpItem,
        val cacheClearedAnnouncment: String,
        val isRunningPreLaunchReport: Boolean
    ) : BaseStateViewModel.ViewState

    /**
     * Only closes the web socket through juicyApolloClient. It neither updates state nor uses
     * cacheClearedAnnouncment, which the screen already has from the initial state.
     */
    fun clearCache() {
        juicyApolloClient.closeWebSocket()
    }

    override fun createInitialState(): ViewState = ViewState(
        null,
        title = electroResources.format(TranslationKey.DashboardSupportTitle),
        helpSectionHeader = electroResources.format(TranslationKey.DashboardSupportHelpSection),
        appVersion = electroResources.format(
            TranslationKey.ProfileAppVersionKey,
            appConfigFetcher.appId
        ),
        helpCentreItem = HelpItem.HelpCentre(userHasHelpCentreAlertUseCase()),
        termsAndConditionsItem = HelpItem.TermsAndConditions(
            countrySpecificWebDestinationService.buildUrl(Destination.Terms())
        ),
        privacyPolicyItem = HelpItem.PrivacyPolicy(
            countrySpecificWebDestinationService.buildUrl(Destination.Privacy())
        ),
        appStoreItem = HelpItem.AppStore(
            if (appConfigFetcher.platform.isIosPlatform()) {
                "https://apps.apple.com/app/id<APP_STORE_ID>"
            } else {
                "market://details?id=<APPLICATION_ID>"
            }
        ),
        mapboxAttributionItem = HelpItem.MapboxAttribution,
        clearCacheItem = HelpItem.ClearCache,
        cacheClearedAnnouncment = electroResources.format(TranslationKey.ProfileCacheClearedTextKey),
        isRunningPreLaunchReport = appConfigFetcher.isDebug
    )
}
