package platform

import android.os.Build
import com.onesignal.OneSignal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Asks for the notification permission (Android 13 and later) through the push SDK, while it is
 * not granted.
 */
class NotificationPermissionHandler {
    fun requestIfNeeded() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !OneSignal.Notifications.permission) {
            CoroutineScope(Dispatchers.Main).launch {
                OneSignal.Notifications.requestPermission(fallbackToSettings = false)
            }
        }
    }
}
