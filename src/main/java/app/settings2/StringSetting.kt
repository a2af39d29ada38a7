/*
 * Keeps one String setting under its key name in a SettingsStore. Reads return getStringOrNull's
 * result, writes of null remove the key, and changes are observed through stringFlow.
 */
package app.settings2

import app.settings.SettingsStore
import keyflow.stringFlow
import kotlinx.coroutines.flow.Flow

class StringSetting(settings: SettingsStore, key: SettingKey2) : Setting(settings, key) {
    override fun flow(): Flow<Any?> {
        // Throws NullPointerException unless the store is an EditableSettingsStore.
        val editableSettings = editableSettings!!
        return editableSettings.stringFlow(key.name)
    }

    override fun setValue(value: Any?) {
        // Any non-null value that is not a String makes this cast throw ClassCastException.
        writeValue(value as String?)
    }

    override fun read(): String? {
        return settings.getStringOrNull(key.name)
    }

	fun writeValue(value: String?) {
		val keyName = key.name
		if (value == null) {
			settings.remove(keyName)
		} else {
			// Because the subject is String::class, a non-null value such as "abc" is written with
			// putString.
			when (String::class) {
				Int::class -> {
					settings.putInt(keyName, value as Int)
				}

				Long::class -> {
					settings.putLong(keyName, value as Long)
				}

				String::class -> {
					settings.putString(keyName, value as String)
				}

				Float::class -> {
					settings.putFloat(keyName, value as Float)
				}

				Double::class -> {
					settings.putDouble(keyName, value as Double)
				}

				Boolean::class -> {
					settings.putBoolean(keyName, value as Boolean)
				}

				else -> {
					throw IllegalArgumentException("Invalid type!")
				}

			}
		}
	}
}
