/*
 * Implements the editable settings store on a single SharedPreferences file. Reads return null for
 * keys the file lacks, so a stored false, 0 or empty string stays distinct from an absent key.
 * Each write opens a fresh editor and applies it asynchronously. Observers register a change
 * listener filtered to one key, and the returned handle removes it.
 */
package app.settings

import android.content.SharedPreferences

/**
 * The settings store over one SharedPreferences file.
 */
class SharedPreferencesStore(private val preferences: SharedPreferences) : EditableSettingsStore {

    /**
     * A key stored under another type makes the SharedPreferences getter throw ClassCastException
     * rather than return null.
     */
    override fun getStringOrNull(key: String): String? =
        if (preferences.contains(key)) preferences.getString(key, null) else null

    override fun getBooleanOrNull(key: String): Boolean? =
        if (preferences.contains(key)) preferences.getBoolean(key, false) else null

    override fun getIntOrNull(key: String): Int? =
        if (preferences.contains(key)) preferences.getInt(key, 0) else null

    override fun putString(key: String, value: String) = preferences.edit().putString(key, value).apply()
    override fun putBoolean(key: String, value: Boolean) = preferences.edit().putBoolean(key, value).apply()
    override fun putInt(key: String, value: Int) = preferences.edit().putInt(key, value).apply()
    override fun putLong(key: String, value: Long) = preferences.edit().putLong(key, value).apply()
    override fun putFloat(key: String, value: Float) = preferences.edit().putFloat(key, value).apply()
    /**
     * A double is stored as its raw IEEE 754 bits in a long, for example 1.0 as
     * 4607182418800017408. SettingsStore has no double getter, so a reader must call getLong and
     * Double.fromBits.
     */
    override fun putDouble(key: String, value: Double) =
        preferences.edit().putLong(key, value.toRawBits()).apply()

    override fun remove(key: String) = preferences.edit().remove(key).apply()

    override fun observeBoolean(key: String, callback: (Boolean?) -> Unit) = observe(key) { getBooleanOrNull(key) }.let { listen(it, callback) }
    override fun observeInt(key: String, callback: (Int?) -> Unit) = observe(key) { getIntOrNull(key) }.let { listen(it, callback) }
    override fun observeString(key: String, callback: (String?) -> Unit) = observe(key) { getStringOrNull(key) }.let { listen(it, callback) }

    private fun <T> observe(key: String, read: () -> T): Pair<String, () -> T> = key to read

    /**
     * The callback fires only when the changed key equals the observed one, and it receives a
     * fresh read, not a value from the event. SharedPreferences holds listeners weakly, so callers
     * must keep the returned handle reachable for callbacks to keep coming.
     */
    private fun <T> listen(observed: Pair<String, () -> T>, callback: (T) -> Unit): EditableSettingsStore.SettingsListener {
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, changed ->
            if (changed == observed.first) callback(observed.second())
        }
        preferences.registerOnSharedPreferenceChangeListener(listener)
        return EditableSettingsStore.SettingsListener { preferences.unregisterOnSharedPreferenceChangeListener(listener) }
    }
}
