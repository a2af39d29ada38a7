// Stand-in for Intercom's Registration (io.intercom.android.sdk.identity), which can't be used here (see
// io/intercom/android/sdk/Intercom.kt).
package io.intercom.android.sdk.identity

import io.intercom.android.sdk.UserAttributes

class Registration private constructor() {
    var userId: String? = null
        private set
    var email: String? = null
        private set
    var attributes: UserAttributes? = null
        private set

    fun withUserId(userId: String) = apply { this.userId = userId }
    fun withEmail(email: String) = apply { this.email = email }
    fun withUserAttributes(userAttributes: UserAttributes) = apply { attributes = userAttributes }

    companion object {
        @JvmStatic fun create() = Registration()
    }
}
