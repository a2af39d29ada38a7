// Stand-in for OneSignal's in-app message API (com.onesignal.inAppMessages), whose SDK can't be used here (see
// com/onesignal/OneSignal.kt). No message is ever shown; triggers and click listeners are kept, and
// InAppMessagesManager.click passes a click to the listeners as the SDK does when a button is tapped.
package com.onesignal.inAppMessages

interface IInAppMessage {
    val messageId: String
}

interface IInAppMessageClickResult {
    val actionId: String?
    val url: String?
    val closingMessage: Boolean
}

interface IInAppMessageClickEvent {
    val message: IInAppMessage
    val result: IInAppMessageClickResult
}

interface IInAppMessageClickListener {
    fun onClick(event: IInAppMessageClickEvent)
}

interface IInAppMessagesManager {
    var paused: Boolean
    fun addTrigger(key: String, value: String)
    fun removeTrigger(key: String)
    fun clearTriggers()
    fun addClickListener(listener: IInAppMessageClickListener)
    fun removeClickListener(listener: IInAppMessageClickListener)
}

class InAppMessagesManager internal constructor() : IInAppMessagesManager {
    override var paused = false
    val triggers = LinkedHashMap<String, String>()
    private val clickListeners = LinkedHashSet<IInAppMessageClickListener>()

    override fun addTrigger(key: String, value: String) { triggers[key] = value }
    override fun removeTrigger(key: String) { triggers.remove(key) }
    override fun clearTriggers() = triggers.clear()
    override fun addClickListener(listener: IInAppMessageClickListener) { clickListeners += listener }
    override fun removeClickListener(listener: IInAppMessageClickListener) { clickListeners -= listener }

    /** What the SDK does when a message's button is tapped: each click listener gets the event. */
    fun click(event: IInAppMessageClickEvent) {
        clickListeners.toList().forEach { it.onClick(event) }
    }
}
