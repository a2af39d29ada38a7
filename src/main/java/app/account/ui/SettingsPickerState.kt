/*
 * Picker label, chosen option and the full option list.
 */
package app.account.ui

data class SettingsPickerState(
    val label: String,
    val selected: SettingsPickerOption,
    val options: List<SettingsPickerOption>,
)
