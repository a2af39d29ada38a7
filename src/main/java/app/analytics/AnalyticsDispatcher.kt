/*
 * Forwards each call to every tracker in list order; an exception thrown by one tracker stops
 * later trackers from receiving that call.
 */
package app.analytics

class AnalyticsDispatcher(private val analyticsTrackers: List<AnalyticsTracker>) {
    /**
     * Only clears each tracker's user id.
     */
    fun flush() {
        analyticsTrackers.forEach {
            it.clearUserId()
        }
    }

    fun setEnabled(enabled: Boolean) {
        analyticsTrackers.forEach {
            it.setCollectionEnabled(enabled)
        }
    }

    fun trackEvent(event: AnalyticsEvent) {
        analyticsTrackers.forEach {
            it.logEvent(event)
        }
    }

    fun setConsent(consent: Boolean) {
        analyticsTrackers.forEach {
            it.enable(consent)
        }
    }

    fun setUserId(id: String) {
        analyticsTrackers.forEach {
            it.setUserId(id)
        }
    }
}
