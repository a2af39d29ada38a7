// Stand-in for Firebase Crashlytics (com.google.firebase.crashlytics). The real package needs a FirebaseApp
// configured from google-services files, which this project has not, and reports to Google's servers. This
// one keeps the collection switch, the user id and the custom keys; nothing is sent.
package com.google.firebase.crashlytics

import com.google.firebase.Firebase

class FirebaseCrashlytics private constructor() {
    var collectionEnabled: Boolean = true
        private set
    var userId: String = ""
        private set
    val customKeys: Map<String, String> get() = keys.toMap()
    private val keys = LinkedHashMap<String, String>()

    fun setCrashlyticsCollectionEnabled(enabled: Boolean) {
        collectionEnabled = enabled
    }

    fun setUserId(identifier: String) {
        userId = identifier
    }

    fun setCustomKey(key: String, value: String?) {
        keys[key] = value.orEmpty()
    }

    companion object {
        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = instance
    }
}

val Firebase.crashlytics: FirebaseCrashlytics
    get() = FirebaseCrashlytics.getInstance()
