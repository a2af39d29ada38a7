/*
 * Keeps one Boolean setting under its key name in a SettingsStore. It reads the value as nullable,
 * writes it through writeValue, and observes it through the store's booleanFlow.
 */
package app.settings2

import app.settings.SettingsStore
import keyflow.booleanFlow
import kotlinx.coroutines.flow.Flow

class BooleanSetting(settings: SettingsStore, key: SettingKey2) : Setting(settings, key) {
	override fun flow(): Flow<Any?> {
		// Throws NullPointerException unless the store is an EditableSettingsStore, because
		// editableSettings is null for any other store.
		val editableSettings = editableSettings!!
		return editableSettings.booleanFlow(key.name)
	}

	/**
	 * A non-null value that is not a Boolean makes this cast throw ClassCastException, while null
	 * goes on to remove the key.
	 */
	override fun setValue(value: Any?) {
		writeValue(value as Boolean?)
	}

	override fun read(): Boolean? {
		return settings.getBooleanOrNull(key.name)
	}

	fun writeValue(value: Boolean?) {
		val keyName = key.name
		if (value == null) {
			settings.remove(keyName)
		} else {
			// The subject is fixed at Boolean::class, so a non-null value is always written with
			// putBoolean.
			when (Boolean::class) {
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
