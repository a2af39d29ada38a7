/*
 * Suspending push registration that returns a possibly null id paired with a SubscriptionStatus.
 */
package push

import com.onesignal.user.internal.subscriptions.SubscriptionStatus

interface PushRegistrar {
    class PushRegistrationResult(
        val id: String?,
        val status: SubscriptionStatus
    )

    suspend fun registerForPush(): PushRegistrationResult
}
