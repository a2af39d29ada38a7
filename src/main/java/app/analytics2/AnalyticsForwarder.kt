/*
 * Forwards analytics events to OneSignal as session outcomes and profile changes as in-app message
 * triggers, and drops both while the app context reports suppression.
 */
package app.analytics2

import com.onesignal.OneSignal

internal class AnalyticsForwarder(
    private val appConfigFetcher: AppContext
) : AnalyticsEventListener, ProfileListener {
    override fun onEvent(outcome: AnalyticsEvent2) {
        if (appConfigFetcher.isSuppressed) {
            return
        }

        OneSignal.Session.addOutcome(outcome.rawValue)
    }

    override fun onProfileChanged(trigger: AnalyticsEvent) {
        if (appConfigFetcher.isSuppressed) {
            return
        }

        OneSignal.InAppMessages.addTrigger(trigger.eventName, trigger.eventValue)
    }
}
