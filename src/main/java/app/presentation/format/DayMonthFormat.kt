/*
 * Formats an instant as the day and abbreviated month name, such as 5 Mar, using the device's time
 * zone and locale.
 */
package app.presentation.format

import java.time.format.DateTimeFormatter
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toJavaLocalDateTime
import kotlinx.datetime.toLocalDateTime

internal fun Instant.formatDayMonth(): String {
    val formatter = DateTimeFormatter
        .ofPattern("d MMM")
        .withLocale(java.util.Locale.getDefault())

    // Moving to local date-time first makes the day come from the device's zone, not from UTC.
    return this
        .toLocalDateTime(TimeZone.currentSystemDefault())
        .toJavaLocalDateTime()
        .format(formatter)
}
