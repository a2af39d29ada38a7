package app.settings2

// The onboarding flags: whether onboarding was completed, and the user's tracking and privacy
// consent answers.
data object OnboardingCompletedKey : SettingKey2(name = "onboarding-completed")
data object UserTrackingKey : SettingKey2(name = "user-tracking-allowed")
data object PrivacyConsentKey : SettingKey2(name = "privacy-consent-given")
