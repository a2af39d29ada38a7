/*
 * Drives Firebase Analytics collection and user id with the flag inverted, so true passed to
 * enable or setCollectionEnabled turns collection off. enable must run first because it fetches
 * the FirebaseAnalytics instance that every other method uses; an earlier call throws because the
 * lateinit field is still unset.
 */
package analytics.bridge

import android.content.Context
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Controls the Firebase Analytics user id and collection state.
 */
internal class FirebaseSink(private val context: Context) : AnalyticsTracker {

    private lateinit var firebaseAnalytics: FirebaseAnalytics
    private var collectionEnabled = false

    override fun enable(enabled: Boolean) {
        firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        setCollectionEnabled(enabled)
    }

    override fun logEvent(event: AnalyticsEvent) {}

    override fun setUserId(id: String) {
        // The id is sent only while collection is on, meaning the last flag passed was false.
        if (!collectionEnabled) {
            firebaseAnalytics.setUserId(id)
        }
    }

    override fun clearUserId() {
        firebaseAnalytics.setUserId(null)
    }

    override fun setCollectionEnabled(enabled: Boolean) {
        collectionEnabled = enabled
        firebaseAnalytics.setAnalyticsCollectionEnabled(!enabled)
    }
}
