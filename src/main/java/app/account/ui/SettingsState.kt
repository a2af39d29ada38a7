/*
 * Models the settings screen signed in or not, with both states exposing the four shared rows
 * through the interface. @Immutable lets Compose treat instances as stable. Only Authorised can
 * carry an AccountVariant, which defaults to null.
 */
package app.account.ui

import androidx.compose.runtime.Immutable

@Immutable
sealed interface SettingsState {

    val languageItem: SettingsItem

    val distanceUnitItem: SettingsItem

    val privacyPreferencesItem: SettingsItem

    val notificationPreferencesItem: SettingsItem

    /**
     * Every row except distanceUnitItem has a default, so callers must supply the distance row.
     */
    data class Authorised(
        val appIconItem: SettingsItem = SettingsItem.AppIcon,
        override val languageItem: SettingsItem = SettingsItem.Language,
        override val distanceUnitItem: SettingsItem,
        override val notificationPreferencesItem: SettingsItem = SettingsItem.NotificationPreferences,
        override val privacyPreferencesItem: SettingsItem = SettingsItem.PrivacyPreferences,
        val accountVariant: AccountVariant? = null,
    ) : SettingsState

    /**
     * Mirrors Authorised without accountVariant; appIconItem sits in each class, not in the
     * interface.
     */
    data class NotAuthorised(
        val appIconItem: SettingsItem = SettingsItem.AppIcon,
        override val languageItem: SettingsItem = SettingsItem.Language,
        override val distanceUnitItem: SettingsItem,
        override val notificationPreferencesItem: SettingsItem = SettingsItem.NotificationPreferences,
        override val privacyPreferencesItem: SettingsItem = SettingsItem.PrivacyPreferences,
    ) : SettingsState
}
