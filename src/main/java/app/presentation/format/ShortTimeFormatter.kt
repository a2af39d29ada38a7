/*
 * Injectable wrapper that delegates to the internal formatShortTime extension.
 */
package app.presentation.format

import kotlinx.datetime.Instant

class ShortTimeFormatter {
    fun format(date: Instant): String =
        date.formatShortTime()
}
