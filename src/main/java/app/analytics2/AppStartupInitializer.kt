/*
 * Sets up OneSignal push messaging, notification channels and a store review prompt, and passes
 * login and logout through to OneSignal. Every OneSignal call from refresh, login and logout is
 * skipped while the app context reports suppression. refresh must run before in-app message clicks
 * can arrive, since it registers this object as the click listener. A click whose action id is
 * "app_review" starts the review request, and its completion launches the review flow on the
 * current activity.
 */
package app.analytics2

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import androidx.core.content.ContextCompat
import app.lifecycle.ActivityTracker
import app.resources2.ResourceIds
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.onesignal.OneSignal
import com.onesignal.inAppMessages.IInAppMessageClickEvent
import com.onesignal.inAppMessages.IInAppMessageClickListener

internal class AppStartupInitializer(
    private val application: Application,
    private val appConfigFetcher: AppContext,
    private val activityProvider: ActivityTracker
) : SessionManager, IInAppMessageClickListener {
    /**
     * No category is ever reported as opted out.
     */
    override fun isOptedOut(category: OptOutType) = false

    override fun refresh() {
        if (appConfigFetcher.isSuppressed) {
            return
        }

        // Sandbox builds pick a separate app id, and the choice is made again on every refresh.
        val appId = if (appConfigFetcher.isSandbox) "ONESIGNAL_SANDBOX_APP_ID" else "ONESIGNAL_APP_ID"

        // Initialize with your OneSignal App ID
        OneSignal.initWithContext(application, appId)

        OneSignal.InAppMessages.addClickListener(this)

        createNotificationChannels()
    }

    override fun login(id: String) {
        if (appConfigFetcher.isSuppressed) {
            return
        }

        OneSignal.login(id)
    }

    override fun logout() {
        if (appConfigFetcher.isSuppressed) {
            return
        }

        OneSignal.logout()
    }

    private fun createNotificationChannels() {
        val plungeChannel =
            NotificationChannel("plunge-price", application.getString(ResourceIds.plungePriceChannel), NotificationManager.IMPORTANCE_HIGH)
        val discountChannel =
            NotificationChannel("discounts", application.getString(ResourceIds.discountsChannel), NotificationManager.IMPORTANCE_HIGH)
        val chargingSessionsChannel =
            NotificationChannel("charging-session", application.getString(ResourceIds.chargingSessionChannel), NotificationManager.IMPORTANCE_HIGH)

        val notificationManager = ContextCompat.getSystemService(application, NotificationManager::class.java)
        // If the system service lookup yields null, no channel is created and no error is raised;
        // all three channels use high importance.
        notificationManager?.createNotificationChannels(listOf(plungeChannel, discountChannel, chargingSessionsChannel))
    }

    private fun requestReview() {
        val manager = ReviewManagerFactory.create(application)
        val request = manager.requestReviewFlow()

        request.addOnCompleteListener { task ->
            onReviewFlowComplete(manager, task)
        }
    }

    private fun onReviewFlowComplete(manager: ReviewManager, task: Task<ReviewInfo>) {
        if (task.isSuccessful) {
            // A successful request still ends silently when no activity is current or the result
            // is null, so nothing is shown.
            val activity = activityProvider.getCurrentActivity() ?: return
            val reviewInfo = task.result ?: return
            manager.launchReviewFlow(activity, reviewInfo)
            return
        }

        // There was some problem, log or handle the error code.
        task.exception?.let { co.touchlab.kermit.Logger.e(it) { "Error requesting review flow" } } ?: co.touchlab.kermit.Logger.e { "Error requesting review flow" }
    }

    override fun onClick(event: IInAppMessageClickEvent) {
        val actionId = event.result.actionId
        // Any other action id is ignored.
        when {
            actionId == "app_review" -> requestReview()
        }
    }
}
