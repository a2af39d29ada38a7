/*
 * Builds a typed Setting for a key. It first picks a backing store from the key's flags, then
 * wraps that store by the requested class.
 */
package app.settings2

import app.analytics2.AppContext
import kotlin.reflect.KClass

class SettingFactory(private val appConfigFetcher: AppContext) : SettingFactory2 {

	override fun create(key: SettingKey2, clazz: KClass<*>): Setting {

		// Sensitivity is checked first, so AccessTokenKey goes to secure storage,
		// LegacyAccessTokenKey goes to backup, and an unflagged key goes to key-value.
		val settings = if (key.isSensitive) {
			secureSettings(
				appConfigFetcher.isTablet,
				isCloudBacked = key.isCloudBacked
			)
		} else if (key.isDeviceOnly) {
			backupSettings()
		} else {
			keyValueSettings()
		}

		// Any class other than String, Boolean or Int throws, after a store has already been
		// built.
		return when (clazz) {
			String::class -> StringSetting(settings, key)
			Boolean::class -> BooleanSetting(settings, key)
			Int::class -> IntegerSetting(settings, key)
			else -> {
				throw IllegalArgumentException("Invalid type!")
			}
		}
	}
}
