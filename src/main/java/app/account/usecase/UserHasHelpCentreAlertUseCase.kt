package app.account.usecase

import app.analytics.IntercomTracker

/**
 * The help centre shows an alert while the support chat has unread conversations.
 */
class UserHasHelpCentreAlertUseCase(private val intercomTracker: IntercomTracker) {
    fun hasAlert(): Boolean = intercomTracker.hasUnreadConversations()

    /** The help screen's call form of [hasAlert]. */
    operator fun invoke(): Boolean = hasAlert()
}
