/*
 * Turns the time elapsed since a reported timestamp into one of six localized age labels. It picks
 * a bucket by comparing the elapsed duration against fixed day thresholds, then formats the chosen
 * key through the injected StringFormatter.
 */
package app.chargepoint

import app.analytics2.StringFormatter
import app.strings.TranslationKey.ReportedIssueAFewDaysAgo
import app.strings.TranslationKey.ReportedIssueOverAMonthAgo
import app.strings.TranslationKey.ReportedIssueThisMonth
import app.strings.TranslationKey.ReportedIssueThisWeek
import app.strings.TranslationKey.ReportedIssueToday
import app.strings.TranslationKey.ReportedIssueYesterday
import app.time.Clock
import app.time.Timestamp
import app.time.durationSince
import kotlin.time.Duration.Companion.days

/** Maps timestamps into user-facing age labels. */
class AvailabilityAgeMapper(
    private val electroResources: StringFormatter
) {

    /** Returns a human-readable age label relative to `now`. */
    fun ageLabel(since: Timestamp?, now: Timestamp = Clock.now()): String? {
        // A missing timestamp yields no label rather than a default bucket.
        if (since == null) return null

        val diff = now.durationSince(since)
        return electroResources.format(
            when {
                // Thresholds are checked in ascending order with strict less-than, so the first
                // match wins; e.g. 3 days fails the 1- and 2-day checks and lands on the few-days
                // key, while exactly 7 days falls to this-month.
                diff < 1.days -> ReportedIssueToday
                diff < 2.days -> ReportedIssueYesterday
                diff < 4.days -> ReportedIssueAFewDaysAgo
                diff < 7.days -> ReportedIssueThisWeek
                diff < 30.days -> ReportedIssueThisMonth
                else -> ReportedIssueOverAMonthAgo
            }
        )
    }
}
