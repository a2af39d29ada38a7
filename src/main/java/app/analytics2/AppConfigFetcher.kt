package app.analytics2

import android.content.Context
import android.content.pm.ApplicationInfo
import android.provider.Settings
import app.startup.isStaging
import app.user.UserTokenRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The app's facts as AppContext gives them, read from the installed package, the device's settings,
 * the selected backend and the stored token.
 */
class AppConfigFetcher(
    private val context: Context
) : AppContext, KoinComponent {

    // Injected lazily: the token's store is built from settings that read this class.
    private val userTokenRepository: UserTokenRepository by inject()

    private val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)

    override fun getAppId(): String = packageInfo.versionName ?: ""

    override fun getBuildNumber(): Int = packageInfo.longVersionCode.toInt()

    /** The language of the device's locale (the Accept-Language header and the crash reports' "language" key). */
    override fun getUserId(): String = context.resources.configuration.locales[0].language

    override fun getPlatform(): AppContext.Platform = AppContext.Platform.ANDROID

    override fun getLanguage2(): String = context.resources.configuration.locales[0].toLanguageTag()

    /** A debuggable build. */
    override fun isDebug(): Boolean = context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0

    /**
     * Its readers (the backend, the app slug, the SDK keys, the remote config's interval) take it for a staging build, as
     * the app's other AppContext (DeviceInfoProvider) does, which answers false; a tablet's screen has no part in it.
     */
    override fun isTablet(): Boolean = false

    override fun isLoggedIn(): Boolean = userTokenRepository.getToken() != null

    override fun isVerboseLoggingEnabled(): Boolean = isDebug()

    /** The app runs in Firebase Test Lab (as for a pre-launch report), where push messaging and its prompts stay off. */
    override fun isSuppressed(): Boolean = Settings.System.getString(context.contentResolver, "firebase.test.lab") == "true"

    /** The app talks to the staging backend, whose pushes come from the sandbox push app. */
    override fun isSandbox(): Boolean = isStaging()
}
