/*
 * Lists six settings section titles as singleton cases of a sealed class, so a when over them can
 * be exhaustive.
 */
package app.account.ui

sealed class SettingsTitle {
    data object AppIconTitle : SettingsTitle()
    data object DorbeLorTitle : SettingsTitle()
    data object NotificationsTitle : SettingsTitle()
    data object PrivacyTitle : SettingsTitle()
    data object DistanceUnitsTitle : SettingsTitle()
    data object LanguageTitle : SettingsTitle()
}
