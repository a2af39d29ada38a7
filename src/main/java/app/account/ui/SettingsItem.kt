/*
 * Settings rows as a sealed family. Each subclass passes a fixed title up to MenuItem's title
 * property, a Settings2 wrapping one SettingsTitle. Only DistanceUnitItem holds state, its picker,
 * so it is a data class; the others are singleton objects.
 */
package app.account.ui

sealed class SettingsItem(override val title: SettingsItemState) : MenuItem {

    data class DistanceUnitItem(val pickerState: SettingsPickerState) : SettingsItem(
        title = SettingsItemState.Settings2(SettingsTitle.DistanceUnitsTitle),
    )

    data object AppIcon : SettingsItem(
        title = SettingsItemState.Settings2(SettingsTitle.AppIconTitle),
    )

    data object Language : SettingsItem(
        title = SettingsItemState.Settings2(SettingsTitle.LanguageTitle),
    )

    data object PrivacyPreferences : SettingsItem(
        title = SettingsItemState.Settings2(SettingsTitle.PrivacyTitle),
    )

    data object NotificationPreferences : SettingsItem(
        title = SettingsItemState.Settings2(SettingsTitle.NotificationsTitle),
    )

    data object DorbeLor : SettingsItem(
        title = SettingsItemState.Settings2(SettingsTitle.DorbeLorTitle),
    )
}
