/*
 * Wraps the persisted experimental-features Boolean setting. It reads the value with a false
 * default, exposes changes as a flow and writes new values.
 */
package app.data.repo

import app.settings2.Setting
import app.settings2.SettingFactory2
import app.settings2.SettingKeys
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.Flow

class SettingStore(
    settingFactory: SettingFactory2
){
    private val setting: Setting = settingFactory.create(SettingKeys.EXPERIMENTAL_FEATURES, Boolean::class)
    fun getValue(): Boolean{
        // A missing value reads as false, while a non-Boolean value makes the cast throw
        // ClassCastException.
        return setting.read() as Boolean? ?: false
    }

    fun observeValue(): Flow<Boolean?>{
        // Unlike getValue, this flow passes null through instead of defaulting to false.
        return setting.flow().map { it as Boolean? }
    }

    fun setValue(enabled: Boolean){
        setting.setValue(enabled)
    }
}
