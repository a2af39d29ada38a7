package app.settings2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * A setting read and written as values of [T], the class it was created for.
 */
class TypedSetting<T : Any>(private val setting: Setting) {
    @Suppress("UNCHECKED_CAST")
    fun flow(): Flow<T?> = setting.flow().map { it as T? }

    @Suppress("UNCHECKED_CAST")
    fun read(): T? = setting.read() as T?

    fun setValue(value: T?) = setting.setValue(value)
}

/**
 * Creates the setting of [key] stored as [T] (String, Boolean or Int).
 */
inline fun <reified T : Any> SettingFactory2.createTyped(key: SettingKey2): TypedSetting<T> =
    TypedSetting(create(key, T::class))
