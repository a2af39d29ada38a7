/*
 * Formats only the time of day of an instant in the SHORT localized style, in the device's time
 * zone and default locale.
 */
package app.presentation.format

import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toJavaLocalDateTime
import kotlinx.datetime.toLocalDateTime

internal fun Instant.formatShortTime(): String {
    val formatter = DateTimeFormatter
        .ofLocalizedTime(FormatStyle.SHORT)
        .withLocale(java.util.Locale.getDefault())

    // The zone conversion sets the hour shown, so the same instant reads differently in different
    // zones.
    return this
        .toLocalDateTime(TimeZone.currentSystemDefault())
        .toJavaLocalDateTime()
        .format(formatter)
}
