package notificationstore

import com.onesignal.OneSignal
import com.onesignal.notifications.INotification
import com.onesignal.notifications.INotificationClickEvent
import com.onesignal.notifications.INotificationClickListener
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The notifications the user tapped: a tap that arrives while nothing collects [updates] (the app
 * opened from the notification) waits in [pending] until it is read once.
 */
class NotificationStore : INotificationClickListener {

    private val taps = MutableSharedFlow<INotification>(extraBufferCapacity = 1)
    private var pendingTap: INotification? = null

    init {
        OneSignal.Notifications.addClickListener(this)
    }

    override fun onClick(event: INotificationClickEvent) {
        if (taps.subscriptionCount.value == 0) {
            pendingTap = event.notification
        } else {
            taps.tryEmit(event.notification)
        }
    }

    fun updates(): Flow<INotification> = taps

    fun pending(): INotification? = pendingTap.also { pendingTap = null }
}
