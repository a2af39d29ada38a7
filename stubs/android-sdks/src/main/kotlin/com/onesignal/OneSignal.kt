// Stand-in for OneSignal's SDK (com.onesignal), which resolves here but calls OneSignal's servers as soon as it
// starts (no run may call an outside address). This one sends nothing: it keeps the app id, the logged-in
// external id, the in-app triggers and click listeners, the notification click listeners, the session outcomes and the push subscription status
// (no permission until a test changes it).
package com.onesignal

import android.content.Context
import com.onesignal.inAppMessages.IInAppMessagesManager
import com.onesignal.inAppMessages.InAppMessagesManager
import com.onesignal.notifications.INotificationsManager
import com.onesignal.notifications.NotificationsManager
import com.onesignal.session.ISessionManager
import com.onesignal.session.SessionManager
import com.onesignal.user.internal.subscriptions.SubscriptionStatus

object OneSignal {
    @JvmStatic
    var appId: String? = null
        private set

    @JvmStatic
    val isInitialized: Boolean get() = appId != null

    /** The external id of the logged-in user, or null while logged out. */
    @JvmStatic
    var externalId: String? = null
        private set

    @JvmStatic
    var subscriptionStatus: SubscriptionStatus = SubscriptionStatus.NO_PERMISSION

    @JvmStatic
    val InAppMessages: IInAppMessagesManager = InAppMessagesManager()

    @JvmStatic
    val Notifications: INotificationsManager = NotificationsManager()

    @JvmStatic
    val Session: ISessionManager = SessionManager()

    @JvmStatic
    fun initWithContext(context: Context, appId: String) {
        this.appId = appId
    }

    @JvmStatic
    @JvmOverloads
    fun login(externalId: String, jwtBearerToken: String? = null) {
        this.externalId = externalId
    }

    @JvmStatic
    fun logout() {
        externalId = null
    }
}
