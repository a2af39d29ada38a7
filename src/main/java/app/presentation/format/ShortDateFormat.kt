/*
 * Formats an instant's date in the SHORT localized style for the default locale, after moving it
 * into the device's time zone.
 */
package app.presentation.format

import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toJavaLocalDateTime
import kotlinx.datetime.toLocalDateTime

internal fun Instant.formatShortDate(): String {
    val formatter = DateTimeFormatter
        .ofLocalizedDate(FormatStyle.SHORT)
        .withLocale(java.util.Locale.getDefault())

    // Converting to local date-time first means the date shown is the day in the device's zone,
    // not in UTC.
    return this
        .toLocalDateTime(TimeZone.currentSystemDefault())
        .toJavaLocalDateTime()
        .format(formatter)
}
