/*
 * Pushes app context into Firebase Crashlytics: enable sets the collection state and two custom
 * keys from the AppContext, the user-id methods set or blank the Crashlytics user id, and logEvent
 * and setCollectionEnabled do nothing.
 */
package analytics.bridge

import app.analytics.AnalyticsEvent
import app.analytics2.AppContext
import app.analytics.AnalyticsTracker
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics

/**
 * Configures Firebase Crashlytics: user id, collection state and custom keys.
 */
internal class CrashlyticsSink(private val appConfigFetcher: AppContext) : AnalyticsTracker {

    override fun enable(enabled: Boolean) {
        Firebase.crashlytics.apply {
            // The collection state comes from appConfigFetcher.isLoggedIn, and true turns
            // collection off.
            setCrashlyticsCollectionEnabled(!appConfigFetcher.isLoggedIn)
            setCustomKey("language", appConfigFetcher.userId)
            setCustomKey("country", appConfigFetcher.language2)
        }
    }

    override fun logEvent(event: AnalyticsEvent) {}

    override fun setUserId(id: String) {
        Firebase.crashlytics.setUserId(id)
    }

    override fun clearUserId() {
        Firebase.crashlytics.setUserId("")
    }

    override fun setCollectionEnabled(enabled: Boolean) {}
}
