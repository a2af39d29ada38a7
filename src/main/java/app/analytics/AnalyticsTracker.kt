package app.analytics

/**
 * One analytics destination (Firebase, Crashlytics, Amplitude, Mapbox telemetry), as
 * AnalyticsDispatcher passes each call to it. enable sets a destination up with the user's
 * opt-out; until then a destination sends nothing.
 */
interface AnalyticsTracker {
    fun enable(enabled: Boolean)

    fun logEvent(event: AnalyticsEvent)

    fun setUserId(id: String)

    fun clearUserId()

    fun setCollectionEnabled(enabled: Boolean)
}
