/*
 * Persists whether the report-an-issue onboarding was shown, as one Boolean setting.
 */
package reportissue

import app.settings2.SettingFactory2
import app.settings2.SettingKey

class OnboardingPreference(settingFactory: SettingFactory2) {

    private val setting = settingFactory.create(SettingKey.ReportAnIssueOnboardingShown, Boolean::class)

    /**
     * Reads the stored value; when the setting gives null, this reports true.
     */
    val isOnboardingShown: Boolean get() = setting() ?: true

    fun setOnboardingShown(isReportAnIssueOnboardingShown: Boolean) {
        setting.setValue(isReportAnIssueOnboardingShown)
    }
}
