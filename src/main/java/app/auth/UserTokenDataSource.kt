package app.auth

import co.touchlab.kermit.Logger
import app.model.UserToken
import app.settings2.AccessTokenKey
import app.settings2.LegacyAccessTokenKey
import app.settings2.LegacyRefreshTokenKey
import app.settings2.RefreshTokenKey
import app.settings2.Setting
import app.settings2.SettingFactory2

/**
 * Holds the user's access and refresh tokens in settings and moves values from the legacy keys
 * into the new keys when they are read.
 */
class UserTokenDataSource(
    settingFactory: SettingFactory2,
) {
    private val accessToken: Setting = settingFactory.create(key = AccessTokenKey, String::class)
    private val refreshToken: Setting = settingFactory.create(key = RefreshTokenKey, String::class)

    // Legacy fields; values found here are moved to the new fields when read
    private val legacyAccessToken: Setting = settingFactory.create(key = LegacyAccessTokenKey, String::class)
    private val legacyRefreshToken: Setting = settingFactory.create(key = LegacyRefreshTokenKey, String::class)

    fun getUserToken(): UserToken? {
        return loadUserToken()
    }

    fun setUserToken(userToken: UserToken?) {
        saveUserToken(userToken)
    }

    /**
     * Each field is migrated on its own. A pair is returned only when both values exist, so a
     * single migrated value is kept but still gives null. An IllegalStateException from storage is
     * logged and turned into null.
     */
    private fun loadUserToken(): UserToken? {
        return try {
            // Check the new storage first
            var token = accessToken.read() as String?
                ?: (legacyAccessToken.read() as String?)?.also {
                    // If found in the legacy field, copy it to the new field and remove the legacy
                    this.accessToken.setValue(it)
                    // The legacy value is removed only after the copy, so if setValue throws, the
                    // legacy value is still there for the next read.
                    this.legacyAccessToken.remove()
                }

            var refreshToken = refreshToken.read() as String?
                ?: (legacyRefreshToken.read() as String?)?.also {
                    // If found in the legacy field, copy it to the new field and remove the legacy
                    this.refreshToken.setValue(it)
                    this.legacyRefreshToken.remove()
                }

            // Either token missing means no usable session, so the other value is not returned
            // alone.
            if (token != null && refreshToken != null) UserToken(token, refreshToken) else null
        } catch (e: IllegalStateException) {
            Logger.w("UserTokenDiskDataSource") { "Failed to get user token: $e" }
            null
        }
    }

    /**
     * Null clears both fields. Storage failures are logged and not rethrown, so the caller cannot
     * tell whether the write took effect.
     */
    private fun saveUserToken(userToken: UserToken?) {
        try {
            if (userToken != null) {
                accessToken.setValue(userToken.token)
                refreshToken.setValue(userToken.refreshToken)
            } else {
                accessToken.remove()
                refreshToken.remove()
            }
        } catch (e: IllegalStateException) {
            Logger.w("UserTokenDiskDataSource") { "Failed to set user token: $e" }
        }
    }
}
