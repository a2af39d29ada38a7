package app.analytics

/**
 * Passes each call to every tracker in list order. An empty list makes every call a no-op.
 */
class AnalyticsDispatcher(private val analyticsTrackers: List<AnalyticsTracker>) {
    fun flush() {
        // A tracker that throws stops the trackers after it from receiving the call.
        analyticsTrackers.forEach {
            it.flush()
        }
    }

    fun setEnabled(enabled: Boolean) {
        analyticsTrackers.forEach {
            it.setEnabled(enabled)
        }
    }

    fun trackEvent(event: AnalyticsEvent) {
        analyticsTrackers.forEach {
            it.trackEvent(event)
        }
    }

    fun setConsent(consent: Boolean) {
        analyticsTrackers.forEach {
            it.setConsent(consent)
        }
    }

    fun setUserId(id: String) {
        analyticsTrackers.forEach {
            it.setUserId(id)
        }
    }
}
