/*
 * Injectable wrapper that delegates to the internal formatNumericDayMonth extension.
 */
package app.presentation.format

import kotlinx.datetime.Instant

class NumericDayMonthFormatter {
    fun format(date: Instant): String =
        date.formatNumericDayMonth()
}
