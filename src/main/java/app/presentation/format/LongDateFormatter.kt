/*
 * Injectable wrapper that delegates to the internal formatLongDate extension.
 */
package app.presentation.format

import kotlinx.datetime.Instant

class LongDateFormatter {
    fun format(date: Instant): String =
        date.formatLongDate()
}
