/*
 * Injectable wrapper that delegates to the internal formatMediumDateTime extension.
 */
package app.presentation.format

import kotlinx.datetime.Instant

class MediumDateTimeFormatter {
    fun format(date: Instant): String =
        date.formatMediumDateTime()
}
