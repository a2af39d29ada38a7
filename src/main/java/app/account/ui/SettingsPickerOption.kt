/*
 * Pairs a display title with a UnitSystem for the distance-unit picker.
 */
package app.account.ui

import app.analytics2.StringFormatter
import app.strings.TranslationKey
import app.units.UnitSystem

data class SettingsPickerOption(
    val title: String,
    val unit: UnitSystem,
) {

    /**
     * Builds the two options, formatting each localized title at call time; as a data class, two
     * calls give equal options when the formatter returns the same text.
     */
    companion object Factory {
        fun imperial(resources: StringFormatter): SettingsPickerOption {
            return SettingsPickerOption(
                title = resources.format(TranslationKey.ProfileDistanceUnitImperialKey),
                unit = UnitSystem.IMPERIAL,
            )
        }

        fun metric(resources: StringFormatter): SettingsPickerOption {
            return SettingsPickerOption(
                title = resources.format(TranslationKey.ProfileDistanceUnitMetricKey),
                unit = UnitSystem.METRIC,
            )
        }
    }
}
