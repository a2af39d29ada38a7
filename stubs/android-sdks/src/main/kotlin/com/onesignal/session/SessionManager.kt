// Stand-in for OneSignal's session API (com.onesignal.session), whose SDK can't be used here (see
// com/onesignal/OneSignal.kt): outcomes are kept in memory, none is sent.
package com.onesignal.session

interface ISessionManager {
    fun addOutcome(name: String)
}

class SessionManager internal constructor() : ISessionManager {
    val outcomes = ArrayList<String>()

    override fun addOutcome(name: String) {
        outcomes += name
    }
}
