package app.settings2

import kotlin.reflect.KClass

/**
 * Makes the setting of a key, stored as the given class (String, Boolean or Int).
 */
interface SettingFactory2 {
    fun create(key: SettingKey2, clazz: KClass<*>): Setting
}
