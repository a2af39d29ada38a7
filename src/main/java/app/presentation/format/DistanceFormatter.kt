/*
 * Formats a distance, taken as kilometres, as a localized miles or kilometres string that follows
 * the user's unit system. formatDistance picks the unit and converts the value when needed.
 * formatNumber then rounds it, and the text is passed to the string formatter under a
 * unit-specific translation key.
 */
package app.presentation.format

import app.analytics2.StringFormatter
import app.common.extensions.roundToDecimals
import app.strings.TranslationKey
import app.units.UnitSystem
import app.units.UnitSystemProvider

class DistanceFormatter(
    private val measurementUnitKeyValueService: UnitSystemProvider,
    private val electroResources: StringFormatter,
) {
    private fun formatNumber(value: Double, decimalPlaces: Int): String {
        val roundedNumber = value.roundToDecimals(decimalPlaces)
        // With zero places, the rounded value is shown as an integer, so 12.0 reads as 12.
        // Otherwise the number's own toString is used, with no padding to the requested places.
        return if (decimalPlaces == 0) {
            roundedNumber.toInt().toString()
        } else {
            roundedNumber.toString()
        }
    }

    fun formatDistance(distance: Double, decimalPlacesShown: Int = 1): String {
        return when (measurementUnitKeyValueService.getUnitSystem()) {
            // Kilometres become miles by dividing by 1.609. For example, 10 km with one place
            // gives about 6.2 before the miles key is applied.
            UnitSystem.IMPERIAL -> formatNumber(
                value = distance / 1.609,
                decimalPlaces = decimalPlacesShown,
            ).let { miles ->
                electroResources.format(TranslationKey.FormattedMiles, miles)
            }
            UnitSystem.METRIC -> formatNumber(
                value = distance,
                decimalPlaces = decimalPlacesShown,
            ).let { kilometers ->
                electroResources.format(TranslationKey.DistanceKm, kilometers)
            }
        }
    }
}
