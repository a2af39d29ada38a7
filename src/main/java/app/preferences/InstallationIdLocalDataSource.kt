/*
 * Provides a stable installation id. It reads the cached setting first, then migrates any legacy
 * value into it, and only then generates a random UUID and stores it. The first successful call
 * therefore fixes the id for later calls. An IllegalStateException from any read or write is
 * logged and yields null instead of an id.
 */
package app.preferences

import app.settings2.SettingFactory2
import app.settings2.SettingKey2
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid
import co.touchlab.kermit.Logger

class InstallationIdLocalDataSource(
    settingFactory: SettingFactory2,
) {
    private val legacyIdSetting = settingFactory.create(SettingKey2.LegacyInstallationId, String::class)
    private val cachedIdSetting = settingFactory.create(SettingKey2.InstallationId, String::class)
    private val logger = Logger.withTag("InstallationIdLocalDataSource")

    @OptIn(ExperimentalUuidApi::class)
    private fun readOrCreateInstallationId(): String? {
        return try {
            var value = cachedIdSetting.read() as String?

            if (value == null) {
                // The legacy value is written to the cached key before the legacy key is removed,
                // so the id survives the move and later calls stop at the first read.
                value = (legacyIdSetting.read() as String?)?.apply { // Prefer existing on disk id
                    cachedIdSetting.setValue(this)
                    legacyIdSetting.remove()
                }
            }

            if (value == null) {
                // This runs only when neither key holds a value. The new id is stored immediately
                // so the next call returns the same string.
                value = Uuid.random()
                    .toString()
                    .also {
                        cachedIdSetting.setValue(it)
                    }
            }

            value
        } catch (e: IllegalStateException) {
            logger.e { "Failed to get installationId: $e" }
            null
        }
    }

	fun getInstallationId(): String? {
        return readOrCreateInstallationId()
    }
}
