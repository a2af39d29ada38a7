/*
 * Formats an instant as a two-digit day and month separated by a slash, such as 05/03 for 5 March,
 * in the device's zone.
 */
package app.presentation.format

import java.time.format.DateTimeFormatter
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toJavaLocalDateTime
import kotlinx.datetime.toLocalDateTime

internal fun Instant.formatNumericDayMonth(): String {
    val formatter = DateTimeFormatter
        .ofPattern("dd/MM")
        .withLocale(java.util.Locale.getDefault())

    // The zone conversion decides which day and month are printed.
    return this
        .toLocalDateTime(TimeZone.currentSystemDefault())
        .toJavaLocalDateTime()
        .format(formatter)
}
