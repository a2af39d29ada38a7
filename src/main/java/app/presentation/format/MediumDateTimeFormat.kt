/*
 * Formats an instant as date and time in the MEDIUM localized style for the default locale, in the
 * device's time zone.
 */
package app.presentation.format

import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toJavaLocalDateTime
import kotlinx.datetime.toLocalDateTime

internal fun Instant.formatMediumDateTime(): String {
    val formatter = DateTimeFormatter
        .ofLocalizedDateTime(FormatStyle.MEDIUM)
        .withLocale(java.util.Locale.getDefault())

    // The zone conversion comes before formatting, so both date and time are local to the device
    // rather than UTC.
    return this
        .toLocalDateTime(TimeZone.currentSystemDefault())
        .toJavaLocalDateTime()
        .format(formatter)
}
