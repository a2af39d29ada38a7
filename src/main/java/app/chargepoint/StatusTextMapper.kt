/*
 * Builds a status label from how long a charge point has been in its current status. Available
 * points get a last-used age bucket, occupied points get a busy-for label, and every other status
 * gets null. All labels come from StringFormatter, and the occupied duration is first formatted by
 * HoursMinutesDurationFormatter and then passed in as an argument.
 */
package app.chargepoint

import app.analytics2.StringFormatter
import app.charging6.ChargePointStatus
import app.presentation.format.HoursMinutesDurationFormatter
import app.strings.TranslationKey.BusyFor
import app.strings.TranslationKey.LastUsedAFewDaysAgo
import app.strings.TranslationKey.LastUsedOverAMonthAgo
import app.strings.TranslationKey.LastUsedThisMonth
import app.strings.TranslationKey.LastUsedThisWeek
import app.strings.TranslationKey.LastUsedToday
import app.strings.TranslationKey.LastUsedYesterday
import app.time.Clock
import app.time.Timestamp
import app.time.durationSince
import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.minutes

/** Maps charge point status timestamps into user-facing status labels. */
class StatusTextMapper(
    private val electroResources: StringFormatter,
    private val formatDurationAsHoursAndMinutesUseCase: HoursMinutesDurationFormatter
) {

    /**
     * Returns a status label for the time elapsed since [since], relative to `now`,
     * or null when the status or elapsed time has no label.
     */
    fun statusText(
        since: Timestamp?,
        status: ChargePointStatus,
        now: Timestamp = Clock.now()
    ): String? {
        if (since == null) return null

        val diff = now.durationSince(since)
        return when (status) {
            ChargePointStatus.AVAILABLE -> {
                when {
                    // Buckets are tried in ascending order with strict less-than and the first
                    // match wins, so exactly 2 days reads as a few days ago and 30 days or more as
                    // over a month.
                    diff < 1.days -> electroResources.format(LastUsedToday)
                    diff < 2.days -> electroResources.format(LastUsedYesterday)
                    diff < 4.days -> electroResources.format(LastUsedAFewDaysAgo)
                    diff < 7.days -> electroResources.format(LastUsedThisWeek)
                    diff < 30.days -> electroResources.format(LastUsedThisMonth)
                    else -> electroResources.format(LastUsedOverAMonthAgo)
                }
            }

            ChargePointStatus.OCCUPIED -> {
                // Only durations from one minute up to just under a day get a busy label; e.g. 30
                // seconds or 25 hours return null, while 90 minutes is passed whole to the
                // hours-minutes formatter.
                if (diff >= 1.minutes && diff < 1.days) {
                    electroResources.format(
                        BusyFor,
                        formatDurationAsHoursAndMinutesUseCase.format(diff)
                    )
                } else {
                    null
                }
            }

            else -> null
        }
    }
}
