/*
 * Answers AppContext queries from the package manager, the default Locale and system settings, and
 * reads fresh values on each access. Version name and code come from this package's PackageInfo,
 * with "unknown" and 0 when the lookup fails; for an en_US locale, userId is "en" and language2 is
 * "US".
 */
package analytics.bridge

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.provider.Settings
import app.analytics2.AppContext
import app.util2.isAutomotive
import java.util.Locale

class DeviceInfoProvider(private val context: Context) : AppContext {
    override val appId
        get() = getPackageInfo()
            ?.versionName ?: "unknown"

    override val buildNumber
        get() = getPackageInfo()
            ?.versionCode ?: 0

    override val userId
        get() = Locale.getDefault().language

    override val platform
        get() = when {
            isAutomotive(context) -> Platform.ANDROID_AUTOMOTIVE_TEMPLATE
            else -> Platform.ANDROID
        }

    override val isLoggedIn = false

    override val language2
        get() = Locale.getDefault().country

    override val isDebug
        get() = isFirebaseTestLab
            .let { it && !isTablet }

    override val isTablet = false

    private fun getPackageInfo(): PackageInfo? {
        return try {
            context.packageManager.getPackageInfo(context.packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
    }

    val isFirebaseTestLab: Boolean
        get() = Settings.System.getString(context.contentResolver, "firebase.test.lab") == "true"
}
