/*
 * Wraps three boolean settings, covering onboarding completion, user tracking and privacy consent.
 * All three are created from one factory at construction, and each gets a typed getter and a
 * setter.
 */
package app.onboarding

import app.settings2.OnboardingCompletedKey
import app.settings2.PrivacyConsentKey
import app.settings2.Setting
import app.settings2.SettingFactory2
import app.settings2.UserTrackingKey

class OnboardingPreferences(
    settingFactory: SettingFactory2,
) {
    private val onboardingCompletedSetting: Setting = settingFactory.create(
        key = OnboardingCompletedKey,
        Boolean::class,
    )
    private val userTrackingSetting: Setting = settingFactory.create(
        key = UserTrackingKey,
        Boolean::class,
    )
    private val privacyConsentSetting: Setting = settingFactory.create(
        key = PrivacyConsentKey,
        Boolean::class,
    )

    /**
     * A null read falls back to false, so an unset flag counts as not given. The other two getters
     * below behave the same way.
     */
    fun isPrivacyConsentGiven(): Boolean = privacyConsentSetting.read() as Boolean? ?: false

    fun isUserTrackingAllowed(): Boolean = userTrackingSetting.read() as Boolean? ?: false

    fun isOnboardingCompleted(): Boolean = onboardingCompletedSetting.read() as Boolean? ?: false

    fun setUserTrackingAllowed(allowed: Boolean) {
        userTrackingSetting.setValue(value = allowed)
    }

    fun setOnboardingCompleted(completed: Boolean) {
        onboardingCompletedSetting.setValue(value = completed)
    }

    fun setPrivacyConsentGiven(given: Boolean) {
        privacyConsentSetting.setValue(value = given)
    }
}
