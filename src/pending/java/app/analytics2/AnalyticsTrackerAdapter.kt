package app.analytics2

import analytics.bridge.FirebaseSink
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker

/**
 * Each AnalyticsTracker call is delegated to firebaseAnalyticsTrackerImpl; this class keeps no
 * state of its own.
 */
class AnalyticsTrackerAdapter(
    private val firebaseAnalyticsTrackerImpl: FirebaseSink,
) : AnalyticsTracker {
    override fun setUserId(id: String) {
        firebaseAnalyticsTrackerImpl.setUserId(id)
    }

    override fun setAnalyticsEnabled(enabled: Boolean) {
        firebaseAnalyticsTrackerImpl.setAnalyticsEnabled(enabled)
    }

    override fun logEvent(event: AnalyticsEvent) {
        firebaseAnalyticsTrackerImpl.logEvent(event)
    }

    override fun resetUserData() {
        firebaseAnalyticsTrackerImpl.resetUserData()
    }

    override fun setAnalyticsOptedOut(optedOut: Boolean) {
        firebaseAnalyticsTrackerImpl.setAnalyticsOptedOut(!optedOut)
    }
}
