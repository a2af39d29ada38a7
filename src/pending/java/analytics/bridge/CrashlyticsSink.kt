package analytics.bridge

import app.analytics.AnalyticsEvent
import app.analytics2.AppContext
import app.tracking.CrashReporter

/**
 * Configures Firebase Crashlytics: user id, collection state and custom keys.
 */
internal class CrashlyticsSink(private val appConfigFetcher: AppContext) : CrashReporter {

    override fun enable(enabled: Boolean) {
        p9.a_2.a(F9.a_2.a).apply {
            // Collection is on only while isLoggedIn is false, which this provider always reports.
            setCrashlyticsCollectionEnabled(!appConfigFetcher.isLoggedIn)
            // userId supplies the locale language, and language2 supplies the country.
            setCustomKey("language", appConfigFetcher.userId)
            setCustomKey("country", appConfigFetcher.language2)
        }
    }

    override fun logEvent(event: AnalyticsEvent) {}

    override fun setUserId(id: String) {
        p9.a_2.a(F9.a_2.a).setUserId(id)
    }

    override fun clearUserId() {
        // Clears the id by setting an empty string.
        p9.a_2.a(F9.a_2.a).setUserId("")
    }

    override fun setCollectionEnabled(enabled: Boolean) {}
}
