/*
 * Formats a duration as the hours-and-minutes text followed by the leftover whole seconds with
 * their translated abbreviation. trim drops the leading space when the first part is empty, as for
 * durations under one minute.
 */
package app.presentation.format

import app.analytics2.StringFormatter
import app.strings.TranslationKey
import kotlin.time.Duration

class DurationFormatter(
    private val formatDurationAsHoursAndMinutesUseCase: HoursMinutesDurationFormatter,
    private val electroResources: StringFormatter,
) {
    fun format(duration: Duration): String {
        // Gives only the seconds past whole minutes; 3930 seconds gives 30.
        val seconds = duration.inWholeSeconds % 60
        val secondsString = "$seconds${electroResources.format(TranslationKey.TimeSecondsAbbreviation)}"

        return "${formatDurationAsHoursAndMinutesUseCase.format(duration)} $secondsString"
            .trim()
    }
}
