/*
 * Reads, saves and clears the user-referred code through one String Setting built at construction.
 * Clearing and saving null both write null.
 */
package app.user

import app.settings2.Setting
import app.settings2.SettingFactory2
import app.settings2.UserReferredCodeSettingKeys

class UserReferredCodeDiskDataSource(private val settingFactory: SettingFactory2) {

    private val referredCodeSetting: Setting = settingFactory.create(UserReferredCodeSettingKeys.REFERRED_CODE, String::class)

    fun getReferredCode(): String? {
        // The cast throws ClassCastException if the stored value is neither a String nor null.
        return referredCodeSetting.read() as String?
    }

    fun clearReferredCode() {
        referredCodeSetting.setValue(null)
    }

    fun saveReferredCode(userReferredCode: String?) {
        referredCodeSetting.setValue(userReferredCode)
    }
}
