/*
 * The client contract behind the facade. Single-argument login defaults to calling the
 * two-argument login with a null token.
 */
package onesignal

import android.content.Context
import com.onesignal.notifications.n_2
import inapp.InAppMessagesManager
import session.SessionManager

interface OneSignalClient {
    fun initWithContext(context: Context, appId: String?): Boolean

    fun login(externalId: String) {
        login(externalId, null)
    }

    fun login(externalId: String, token: String?)

    fun logout()

    fun getNotifications(): n_2

    fun getSession(): SessionManager

    fun getTaldeZo(): InAppMessagesManager
}
