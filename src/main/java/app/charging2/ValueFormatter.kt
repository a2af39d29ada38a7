/*
 * Formats a kWh value rounded to two decimals through a translation key, or returns a dash for
 * null.
 */
package app.charging2

import app.analytics2.StringFormatter
import app.common.extensions.roundToDecimals
import app.strings.TranslationKey

class ValueFormatter(
    private val electroResources: StringFormatter,
) {
    fun formatValue(value: Double?) = value?.let {
        electroResources.format(TranslationKey.FormattedKwh, it.roundToDecimals(2).toString())
    } ?: "-"
}
