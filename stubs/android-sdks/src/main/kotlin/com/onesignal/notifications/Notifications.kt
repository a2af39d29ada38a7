// Stand-in for OneSignal's notification API (com.onesignal.notifications), whose SDK can't be used here (see
// com/onesignal/OneSignal.kt). No notification is ever shown; click listeners are kept, and
// NotificationsManager.click passes a tap on a notification to them as the SDK does. The permission stays
// off: requestPermission counts the requests and answers false.
package com.onesignal.notifications

import org.json.JSONObject

interface INotification {
    val notificationId: String?
    val title: String?
    val body: String?
    val launchURL: String?
    val additionalData: JSONObject?
}

interface INotificationClickResult {
    val actionId: String?
    val url: String?
}

interface INotificationClickEvent {
    val notification: INotification
    val result: INotificationClickResult
}

interface INotificationClickListener {
    fun onClick(event: INotificationClickEvent)
}

interface INotificationsManager {
    val permission: Boolean
    val canRequestPermission: Boolean
    suspend fun requestPermission(fallbackToSettings: Boolean): Boolean
    fun addClickListener(listener: INotificationClickListener)
    fun removeClickListener(listener: INotificationClickListener)
}

class NotificationsManager internal constructor() : INotificationsManager {
    override val permission = false
    override val canRequestPermission = true
    /** How many times the app asked for the notification permission. */
    var permissionRequests = 0
        private set
    private val clickListeners = LinkedHashSet<INotificationClickListener>()

    override suspend fun requestPermission(fallbackToSettings: Boolean): Boolean {
        permissionRequests++
        return false
    }

    override fun addClickListener(listener: INotificationClickListener) { clickListeners += listener }
    override fun removeClickListener(listener: INotificationClickListener) { clickListeners -= listener }

    /** What the SDK does when a notification is tapped: each click listener gets the event. */
    fun click(notification: INotification) {
        val event = object : INotificationClickEvent {
            override val notification = notification
            override val result = object : INotificationClickResult {
                override val actionId: String? = null
                override val url: String? = notification.launchURL
            }
        }
        clickListeners.toList().forEach { it.onClick(event) }
    }
}
