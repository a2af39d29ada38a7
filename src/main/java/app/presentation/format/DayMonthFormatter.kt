/*
 * Injectable wrapper that delegates to the internal formatDayMonth extension.
 */
package app.presentation.format

import kotlinx.datetime.Instant

class DayMonthFormatter {
    fun format(date: Instant): String =
        date.formatDayMonth()
}
