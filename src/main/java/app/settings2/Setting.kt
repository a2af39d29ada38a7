/*
 * Sealed base that binds one SettingsStore to one SettingKey2 and leaves typed reading, writing
 * and observing to the subclasses.
 */
package app.settings2

import app.settings.EditableSettingsStore
import app.settings.SettingsStore
import kotlinx.coroutines.flow.Flow

sealed class Setting(protected val settings: SettingsStore, protected val key: SettingKey2) {
	abstract fun flow(): Flow<Any?>

	/**
	 * A safe cast that is null when the store is not editable.
	 */
	protected val editableSettings = settings as? EditableSettingsStore

	abstract fun read(): Any?
	abstract fun setValue(value: Any?)

	fun remove() {
		settings.remove(key.name)
	}
}
