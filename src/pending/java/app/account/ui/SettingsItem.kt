package app.account.ui

/**
 * Each item fixes its title at construction. Only DistanceUnit carries picker state, so it is a
 * data class while the rest are singletons.
 */
sealed class SettingsItem(override val title: SettingsItemState) : MenuItem {

    data class DistanceUnit(val pickerState: SettingsPickerState) : SettingsItem(
        title = SettingsItemState.Settings2(Settings.DistanceUnitsTitle),
    )

    data object AppIcon : SettingsItem(
        title = SettingsItemState.Settings2(Settings.AppIconTitle),
    )

    data object Language : SettingsItem(
        title = SettingsItemState.Settings2(Settings.LanguageTitle),
    )

    data object PrivacyPreferences : SettingsItem(
        title = SettingsItemState.Settings2(Settings.PrivacyTitle),
    )

    data object NotificationPreferences : SettingsItem(
        title = SettingsItemState.Settings2(Settings.NotificationsTitle),
    )

    data object DorbeLor : SettingsItem(
        title = SettingsItemState.Settings2(Settings.DorbeLorTitle),
    )
}
