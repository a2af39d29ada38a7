/*
 * Immutable display state for one privacy-settings row, including its consent toggle.
 */
package app.privacysettings

data class PrivacySettingsItemViewState(
    val title: String,
    val detail: String,
    val optedIn: Boolean,
    val settingsType: PrivacySettingsType,
    val isDisabled: Boolean
)
