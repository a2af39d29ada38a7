/*
 * Runs the app's start-up sequence on each start() call: it reports config status, fetches remote
 * config, applies analytics consent, initialises tracking and the push refresh, reports the build
 * number, and then does the work reserved for signed-in users. Consent is applied by the same
 * comparison twice. It is applied once from the repository's current value before any tracker
 * starts, and again from every later emission of the consent flow. Installation-id registration
 * and consent observation run in the background on a scope bound to the IO dispatcher.
 */
package app.graphql3

import app.analytics.AnalyticsDispatcher
import app.analytics.IntercomTracker
import app.analytics2.AnalyticsEvent
import app.analytics2.AppContext
import app.analytics2.ProfileListener
import app.analytics2.SessionManager
import app.auth2.AffiliateCampaignEnroller
import app.auth2.UserSessionChecker
import app.soldabex.consent.AnalyticsConsentRepository
import app.soldabex.consent.InstallationIdRepository
import app.privacy.PrivacyState
import app.repository.cache.CacheStrategyRepository
import app.util.DispatcherProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import result.JuicyRemoteConfigClient

class AppStarter(
    private val loggingInitialiser: AppConfigReporter,
    private val juicyRemoteConfigClient: JuicyRemoteConfigClient,
    private val analyticsService: AnalyticsDispatcher,
    private val getUserIsAuthenticatedUseCase: UserSessionChecker,
    private val affiliateHandler: AffiliateCampaignEnroller,
    private val dorbeLorHandler: CacheStrategyRepository,
    private val intercomTracker: IntercomTracker,
    private val pushNotificationProvider: SessionManager,
    private val installationIdRepository: InstallationIdRepository,
    private val analyticsConsentRepository: AnalyticsConsentRepository,
    private val appConfigFetcher: AppContext,
    private val triggerManager: ProfileListener,
    dispatcherProvider: DispatcherProvider
) {
    /**
     * Scope for background work launched by start(); suspending calls run here rather than on the
     * caller's thread.
     */
    private val scope = CoroutineScope(dispatcherProvider.io)

    fun start() {
        loggingInitialiser.reportConfigStatus()
        juicyRemoteConfigClient.fetchConfig()

        analyticsService.setConsent(analyticsConsentRepository.getConsent() != PrivacyState.OPTED_IN)
        intercomTracker.initialize()
        pushNotificationProvider.refresh()

        triggerManager.onProfileChanged(AnalyticsEvent.CurrentAppVersion(appConfigFetcher.buildNumber))

        dorbeLorHandler.collectIfAuthenticated()

        // Affiliate enrolment and installation-id registration happen only when a user token
        // exists at start. Registration is launched without waiting, so start() returns before it
        // finishes.
        if (getUserIsAuthenticatedUseCase.hasUserToken()) {
            affiliateHandler.enrollInAffiliateCampaign()
            scope.launch {
                installationIdRepository.registerInstallationId()
            }
        }

        // Started last, after the current consent has already been applied synchronously above.
        observeAnalyticsConsent()
    }

    // Keeps the analytics service in step with later consent changes.
    private fun observeAnalyticsConsent() {
        analyticsConsentRepository.consentFlow().onEach { consent ->
            analyticsService.setConsent(consent != PrivacyState.OPTED_IN)
        }.launchIn(scope)
    }
}
