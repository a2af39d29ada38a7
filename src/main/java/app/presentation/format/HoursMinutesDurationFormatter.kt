/*
 * Formats a duration as whole hours and leftover minutes, each with its translated abbreviation,
 * and drops parts that are zero.
 */
package app.presentation.format

import app.analytics2.StringFormatter
import app.strings.TranslationKey
import kotlin.time.Duration

class HoursMinutesDurationFormatter(private val electroResources: StringFormatter) {
    fun format(duration: Duration): String {
        val hours = duration.inWholeHours
        // Gives minutes past whole hours; 125 minutes gives 2 hours and 5 minutes.
        val minutes = duration.inWholeMinutes % 60
        val hideHours = hours == 0L
        val hideMinutes = minutes == 0L
        val hoursString = when {
            hideHours -> {
                ""
            }
            else -> "${hours}${electroResources.format(TranslationKey.TimeHoursAbbreviation)}"
        }
        val minutesString = when {
            // Minutes are hidden only when hours are also zero. So exactly 2 hours still shows a
            // zero-minute part, and a duration under one minute yields an empty string.
            hideHours && hideMinutes -> {
                ""
            }
            else -> "${minutes}${electroResources.format(TranslationKey.TimeMinutesAbbreviation)}"
        }
        // trim removes the leading space left when the hours are hidden.
        return "$hoursString $minutesString"
            .trim()
    }
}
