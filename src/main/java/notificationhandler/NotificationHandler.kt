package notificationhandler

import android.net.Uri
import app.lifecycle.ActivityTracker
import applinks.AppLinkResolver
import com.alratec.electricjuice.MainActivity
import com.onesignal.notifications.INotification

/**
 * Opens a tapped notification's destination: its launch URL is read as an app link and handed to
 * the main activity.
 */
class NotificationHandler(
    private val appLinkResolver: AppLinkResolver,
    private val activityTracker: ActivityTracker,
) {
    suspend fun handle(notification: INotification) {
        val uri = notification.launchURL?.let(Uri::parse) ?: return
        val query = uri.queryParameterNames.associateWith { uri.getQueryParameter(it) }
        val route = appLinkResolver.resolve(uri.path.orEmpty(), query) ?: return
        (activityTracker.getCurrentActivity() as? MainActivity)?.navigateToAppLink(route)
    }
}
