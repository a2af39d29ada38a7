package app.analytics2

import android.content.Context
import android.content.res.Configuration
import app.user.UserTokenRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The app's facts as AppContext gives them, read from the installed package and the stored token.
 */
class AppConfigFetcher(
    private val context: Context
) : AppContext, KoinComponent {

    // Injected lazily: the token's store is built from settings that read this class.
    private val userTokenRepository: UserTokenRepository by inject()

    private val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)

    override fun getAppId(): String = packageInfo.versionName ?: ""

    override fun getBuildNumber(): Int = packageInfo.longVersionCode.toInt()

    override fun getUserId(): String = ""

    override fun getPlatform(): AppContext.Platform = AppContext.Platform.ANDROID

    override fun getLanguage2(): String = context.resources.configuration.locales[0].toLanguageTag()

    override fun isDebug(): Boolean = false

    override fun isTablet(): Boolean =
        context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK >= Configuration.SCREENLAYOUT_SIZE_LARGE

    override fun isLoggedIn(): Boolean = userTokenRepository.getToken() != null

    override fun isVerboseLoggingEnabled(): Boolean = isDebug()

    override fun isSuppressed(): Boolean = false

    override fun isSandbox(): Boolean = false
}
