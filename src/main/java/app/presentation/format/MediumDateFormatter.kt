/*
 * Injectable wrapper that delegates to the internal formatMediumDate extension.
 */
package app.presentation.format

import kotlinx.datetime.Instant

class MediumDateFormatter {
    fun format(date: Instant): String =
        date.formatMediumDate()
}
