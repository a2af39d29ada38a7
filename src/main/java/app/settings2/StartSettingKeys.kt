package app.settings2

/**
 * The keys of the campaign and referral codes that app links leave for later, and of the flag
 * behind the analytics consent, named as their data sources name them.
 */
object CampaignCodeSettingKeys {
    data object CAMPAIGN_CODE : SettingKey2(name = "campaign-code")
}

object UserReferredCodeSettingKeys {
    data object REFERRED_CODE : SettingKey2(name = "referred-code")
}

object FlagSettingKey {
    data object enabled : SettingKey2(name = "flag-enabled")
}

object SettingScope {
    data object DEFAULT : SettingKey2(name = "user-country")
}
