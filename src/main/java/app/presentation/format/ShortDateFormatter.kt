/*
 * Injectable wrapper that delegates to the internal formatShortDate extension.
 */
package app.presentation.format

import kotlinx.datetime.Instant

class ShortDateFormatter {
    fun format(date: Instant): String =
        date.formatShortDate()
}
