/*
 * Reads, saves and clears a single campaign code through one String Setting that is built once at
 * construction. Clearing and saving null both write null.
 */
package app.user

import app.settings2.CampaignCodeSettingKeys
import app.settings2.Setting
import app.settings2.SettingFactory2

class CampaignCodeDiskDataSource(private val settingFactory: SettingFactory2) {
    private val campaignCodeSetting: Setting = settingFactory.create(CampaignCodeSettingKeys.CAMPAIGN_CODE, String::class)

    fun getCampaignCode(): String? {
        // The cast throws ClassCastException if the stored value is neither a String nor null.
        return campaignCodeSetting.read() as String?
    }

    fun clearCampaignCode() {
        campaignCodeSetting.setValue(null)
    }

    fun saveCampaignCode(campaignCode: String?) {
        campaignCodeSetting.setValue((campaignCode))
    }
}
