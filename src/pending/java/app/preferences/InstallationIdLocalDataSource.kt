package app.preferences

import app.settings2.SettingFactory2
import app.settings2.SettingKey
import app.uuid.Uuid
import co.touchlab.kermit.Logger

class InstallationIdLocalDataSource(
    settingFactory: SettingFactory2,
) {
    private val legacyIdSetting = settingFactory.create(SettingKey.LegacyInstallationIdKey, String::class)
    private val cachedIdSetting = settingFactory.create(SettingKey.InstallationIdKey, String::class)
    private val logger = Logger.withTag("InstallationIdLocalDataSource")

    private fun readOrCreateInstallationId(): String? {
        return try {
            var value = cachedIdSetting.read()

            // A legacy id is copied to the new key and then removed, so it is migrated only once.
            if (value == null) {
                value = legacyIdSetting.read()?.apply { // Prefer existing on disk id
                    cachedIdSetting.setValue(this)
                    legacyIdSetting.remove()
                }
            }

            // A random id is generated and stored only when neither key holds a value.
            if (value == null) {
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
