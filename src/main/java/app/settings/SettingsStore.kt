package app.settings

/**
 * A key-value store of settings, as the settings2 settings read and write it.
 */
interface SettingsStore {
    fun getStringOrNull(key: String): String?
    fun getBooleanOrNull(key: String): Boolean?
    fun getIntOrNull(key: String): Int?
    fun putString(key: String, value: String)
    fun putBoolean(key: String, value: Boolean)
    fun putInt(key: String, value: Int)
    fun putLong(key: String, value: Long)
    fun putFloat(key: String, value: Float)
    fun putDouble(key: String, value: Double)
    fun remove(key: String)
}

/**
 * A store whose changes can be observed; deactivate() stops a listener.
 */
interface EditableSettingsStore : SettingsStore {
    fun interface SettingsListener {
        fun deactivate()
    }

    fun getBoolean(key: String): Boolean? = getBooleanOrNull(key)
    fun getInt(key: String): Int? = getIntOrNull(key)
    fun getString(key: String): String? = getStringOrNull(key)
    fun observeBoolean(key: String, callback: (Boolean?) -> Unit): SettingsListener
    fun observeInt(key: String, callback: (Int?) -> Unit): SettingsListener
    fun observeString(key: String, callback: (String?) -> Unit): SettingsListener
}
