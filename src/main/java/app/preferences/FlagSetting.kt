package app.preferences

import app.settings2.SettingFactory2
import app.settings2.FlagSettingKey
import kotlinx.coroutines.flow.Flow

/**
 * API to interact with flag setting which stores whether the flag is enabled/disabled.
 */
class FlagSetting(
    settingFactory: SettingFactory2
) {
    private val setting = settingFactory.create(FlagSettingKey.enabled, Boolean::class)

    /**
     * Null is passed through to setValue unchanged, and getEnabled can also return null.
     */
    fun setEnabled(enable: Boolean?) {
        setting.setValue(enable)
    }

    fun getEnabled(): Boolean? {
        return setting.read() as Boolean?
    }

    /**
     * The flow is typed Any?, so collectors must cast emitted values themselves.
     */
    fun getFlow(): Flow<Any?> {
        return setting.flow()
    }
}
