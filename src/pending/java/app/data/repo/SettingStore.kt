package app.data.repo

import app.settings2.Setting
import app.settings2.SettingFactory2
import app.settings2.SettingKeys
import jq.z
import kotlinx.coroutines.flow.Flow

class SettingStore(
    settingFactory: SettingFactory2
){
    private val setting: Setting<Boolean> = settingFactory.create(SettingKeys.EXPERIMENTAL_FEATURES, Boolean::class)
    fun getValue(): Boolean{
        // An unset setting reads as false.
        return setting.read() ?: false
    }

    /**
     * The element type keeps null, so collectors handle an unset value themselves.
     */
    fun observeValue(): Flow<Boolean?>{
        return setting.flow().z()
    }

    fun setValue(enabled: Boolean){
        setting.setValue(enabled)
    }
}
