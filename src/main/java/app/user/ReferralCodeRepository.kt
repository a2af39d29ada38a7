/*
 * Routes campaign codes and user-referred codes to two separate disk data sources, so changing one
 * code never touches the other.
 */
package app.user

class ReferralCodeRepository(
    private val campaignCodeDataSource: CampaignCodeDiskDataSource,
    private val userReferredCodeDataSource: UserReferredCodeDiskDataSource
) {

    fun clearCampaignCode() {
        campaignCodeDataSource.clearCampaignCode()
    }

    fun clearUserReferredCode() {
        userReferredCodeDataSource.clearReferredCode()
    }

    fun getCampaignCode(): String? {
        return campaignCodeDataSource.getCampaignCode()
    }

    fun getUserReferredCode(): String? {
        return userReferredCodeDataSource.getReferredCode()
    }

    /**
     * Passing null writes null, which has the same effect as clearCampaignCode.
     */
    fun setCampaignCode(campaignCode: String?) {
        campaignCodeDataSource.saveCampaignCode(campaignCode)
    }

    /**
     * Passing null writes null, which has the same effect as clearUserReferredCode.
     */
    fun setUserReferredCode(userReferredCode: String?) {
        userReferredCodeDataSource.saveReferredCode(userReferredCode)
    }
}
