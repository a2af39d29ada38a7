package app.analytics

/**
 * One analytics destination, as AnalyticsDispatcher passes each call to it.
 */
interface AnalyticsTracker {
    fun flush()

    fun setEnabled(enabled: Boolean)

    fun trackEvent(event: AnalyticsEvent)

    fun setConsent(consent: Boolean)

    fun setUserId(id: String)
}
