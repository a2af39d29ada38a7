/*
 * Keeps one Int setting under its key name. setValue narrows an untyped value to Int? before
 * writeValue stores it, read returns the store's getIntOrNull result, and a write of null removes
 * the key instead of storing anything.
 */
package app.settings2

import app.settings.SettingsStore
import keyflow.intFlow
import kotlinx.coroutines.flow.Flow

class IntegerSetting(
    settings: SettingsStore, key: SettingKey2
) : Setting(settings, key) {
    override fun flow(): Flow<Any?> {
        // Throws NullPointerException unless the store passed in is an EditableSettingsStore,
        // since editableSettings is null for any other store.
        val editableSettings = editableSettings!!
        return editableSettings.intFlow(key.name)
    }

    override fun setValue(value: Any?) {
        // A non-null value of another type, such as a Long, makes this cast throw
        // ClassCastException.
        writeValue(value as Int?)
    }

    override fun read(): Int? {
        return settings.getIntOrNull(key.name)
    }

    fun writeValue(value: Int?) {
        val keyName = key.name

        if (value == null) {
            settings.remove(keyName)
        } else {
            // With Int::class as the subject, a non-null value is always stored through putInt.
            // For example, 5 becomes putInt(key.name, 5).
            when (Int::class) {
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
