// Stand-in for Mapbox Common's settings service (com.mapbox.common), which is not served here: a key-value
// store in memory, one per storage type, for the life of the process.
package com.mapbox.common

import com.mapbox.bindgen.Expected
import com.mapbox.bindgen.ExpectedFactory
import com.mapbox.bindgen.None
import com.mapbox.bindgen.Value

enum class SettingsServiceStorageType { NON_PERSISTENT, PERSISTENT }

class SettingsService internal constructor() {
    private val values = HashMap<String, Value>()

    fun set(key: String, value: Value): Expected<String, None> {
        synchronized(values) { values[key] = value }
        return ExpectedFactory.createNone()
    }

    fun get(key: String): Expected<String, Value> =
        ExpectedFactory.createValue(synchronized(values) { values[key] } ?: Value.nullValue())

    fun has(key: String): Expected<String, Boolean> = ExpectedFactory.createValue(synchronized(values) { key in values })

    fun erase(key: String): Expected<String, None> {
        synchronized(values) { values.remove(key) }
        return ExpectedFactory.createNone()
    }
}

object SettingsServiceFactory {
    private val services = HashMap<SettingsServiceStorageType, SettingsService>()

    @JvmStatic
    fun getInstance(storageType: SettingsServiceStorageType): SettingsService =
        synchronized(services) { services.getOrPut(storageType) { SettingsService() } }
}
