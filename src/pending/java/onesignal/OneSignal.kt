/*
 * Static facade that forwards every call to one lazily created implementation cast to
 * OneSignalClient. The implementation is built on first use of any member. initWithoutAppId passes
 * a null app id and returns the implementation's result.
 */
package onesignal

import android.content.Context
import com.onesignal.common.services.IServiceProvider
import com.onesignal.notifications.n_2
import inapp.InAppMessagesManager
import session.SessionManager

object OneSignal {

    private val implementation: OneSignalClient
        get() = delegate.value

    /**
     * lazy is synchronized by default, so concurrent first accesses share one instance. A failing
     * cast throws ClassCastException on each access.
     */
    private val delegate = lazy {
        com.onesignal.internal.a_2() as OneSignalClient
    }

    @JvmStatic
    val notifications: n_2
        get() = implementation.getNotifications()

    @JvmStatic
    val session: SessionManager
        get() = implementation.getSession()

    @JvmStatic
    val taldeZo: InAppMessagesManager
        get() = implementation.getTaldeZo()

    @JvmStatic
    fun initWithContext(context: Context, appId: String) {
        implementation.initWithContext(context, appId)
    }

    @JvmStatic
    fun initWithoutAppId(context: Context): Boolean {
        return implementation.initWithContext(context, null)
    }

    @JvmStatic
    fun login(externalId: String) {
        implementation.login(externalId)
    }

    @JvmStatic
    fun logout() {
        implementation.logout()
    }

    fun getServiceProvider(): IServiceProvider = implementation as IServiceProvider
}
