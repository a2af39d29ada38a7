package app.settings2

object SettingKey {
    /** Whether the report-an-issue onboarding is to be shown (see OnboardingPreference). */
    data object ReportAnIssueOnboardingShown : SettingKey2(name = "report-an-issue-onboarding-shown")
}
