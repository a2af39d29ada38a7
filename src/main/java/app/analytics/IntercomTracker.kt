/*
 * Declares the support-chat client: start it, log named events, sign a user in or out, and check
 * for unread conversations.
 */
package app.analytics

import app.model.IntercomIdentityCode

/**
 * The support-chat client, as IntercomChatManager implements it.
 */
interface IntercomTracker {
    fun initialize()

    fun logEvent2(name: String, map: Map<String, Any>?)

    fun loginUser(id: String, email: String, name: String, countryCode: String, identityCode: IntercomIdentityCode?)

    fun hasUnreadConversations(): Boolean

    fun logout()
}
