// Stand-in for OneSignal's push subscription status (com.onesignal.user.internal.subscriptions), whose SDK
// can't be used here (see com/onesignal/OneSignal.kt).
package com.onesignal.user.internal.subscriptions

enum class SubscriptionStatus(val value: Int) {
    SUBSCRIBED(1),
    NO_PERMISSION(0),
    UNSUBSCRIBE(-2),
    MISSING_JETPACK_LIBRARY(-3),
    MISSING_FIREBASE_FCM_LIBRARY(-4),
    OUTDATED_JETPACK_LIBRARY(-5),
    INVALID_FCM_SENDER_ID(-6),
}
