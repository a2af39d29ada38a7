/*
 * Forwards each AnalyticsTracker call unchanged to the FirebaseSink it is given, keeping no state
 * and adding no filtering, so user id, enable and collection flags and events all reach the sink
 * in the order the caller makes them.
 */
package app.analytics2

import analytics.bridge.FirebaseSink
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker

internal class AnalyticsTrackerAdapter(
    private val firebaseAnalyticsTrackerImpl: FirebaseSink,
) : AnalyticsTracker {
    override fun setUserId(id: String) {
        firebaseAnalyticsTrackerImpl.setUserId(id)
    }

    override fun enable(enabled: Boolean) {
        firebaseAnalyticsTrackerImpl.enable(enabled)
    }

    override fun logEvent(event: AnalyticsEvent) {
        firebaseAnalyticsTrackerImpl.logEvent(event)
    }

    override fun clearUserId() {
        firebaseAnalyticsTrackerImpl.clearUserId()
    }

    override fun setCollectionEnabled(enabled: Boolean) {
        firebaseAnalyticsTrackerImpl.setCollectionEnabled(enabled)
    }
}
