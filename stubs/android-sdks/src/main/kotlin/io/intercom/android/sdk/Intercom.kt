// Stand-in for Intercom's SDK (io.intercom.android.sdk), which can't be used here: its dependency graph needs
// packages that are not served (or, in the one version that closes, it refuses the placeholder keys and then
// throws on every call). This one talks to no server and shows nothing; it keeps the keys, the signed-in user
// (identified or not), the user hash, the logged events and the spaces it was asked to present, and has no unread
// conversations.
package io.intercom.android.sdk

import android.app.Application
import io.intercom.android.sdk.identity.Registration

enum class IntercomSpace { Home, Messages, HelpCenter }

class Intercom private constructor() {
    /** The signed-in user: null when logged out; a Registration without a user id or email is unidentified. */
    var registration: Registration? = null
        private set
    private var userHash: String? = null
    private val events = ArrayList<Pair<String, Map<String, *>?>>()

    val unreadConversationCount: Int get() = 0

    fun loginUnidentifiedUser() {
        registration = Registration.create()
    }

    fun loginIdentifiedUser(registration: Registration) {
        this.registration = registration
    }

    fun setUserHash(userHash: String) {
        this.userHash = userHash
    }

    fun logEvent(name: String) = logEvent(name, null)

    fun logEvent(name: String, metaData: Map<String, *>?) {
        events += name to metaData
    }

    fun logout() {
        registration = null
        userHash = null
    }

    /** The spaces asked for by [present], in order (nothing is shown). */
    val presented = ArrayList<IntercomSpace>()

    fun present(space: IntercomSpace = IntercomSpace.Home) {
        presented += space
    }

    fun displayMessageComposer() {}

    fun handlePushMessage() {}

    companion object {
        private val instance = Intercom()
        var apiKey: String? = null
            private set
        var appId: String? = null
            private set

        @JvmStatic
        @Synchronized
        fun initialize(application: Application, apiKey: String, appId: String) {
            this.apiKey = apiKey
            this.appId = appId
        }

        @JvmStatic
        @Synchronized
        fun client(): Intercom = instance
    }
}
