package app.chargepoint

import app.analytics2.ElectroResources
import app.charging6.ChargePointStatus
import app.presentation.format.HoursMinutesDurationFormatter
import kotlin.time.Duration
import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds
import kotlinx.datetime.Instant
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * J19's live status: how long ago a charge point was last used, how long it has been busy, and
 * how old an issue report is, in the bands the location detail shows.
 */
@RunWith(RobolectricTestRunner::class)
class LiveStatusLabelTest {

    private val resources = ElectroResources(RuntimeEnvironment.getApplication())
    private val now = Instant.parse("2026-03-01T12:00:00Z")

    private fun status(ago: Duration?, status: ChargePointStatus) =
        StatusTextMapper(resources, HoursMinutesDurationFormatter(resources)).statusText(ago?.let { now - it }, status, now)

    private fun reportAge(ago: Duration) = AvailabilityAgeMapper(resources).ageLabel(now - ago, now)

    @Test
    fun statusLabelsFollowTheElapsedTime() {
        assertEquals(
            listOf("lastUsedToday", "lastUsedYesterday", "lastUsedAFewDaysAgo", "lastUsedOverAMonthAgo"),
            listOf(2.hours, 36.hours, 2.days, 30.days).map { status(it, ChargePointStatus.AVAILABLE) },
        )
        // a busy time shows from a minute up to a day
        assertEquals(
            listOf(null, "busyFor 1timeHoursAbbreviation 30timeMinutesAbbreviation", null),
            listOf(30.seconds, 90.minutes, 25.hours).map { status(it, ChargePointStatus.OCCUPIED) },
        )
        assertEquals(null, status(1.hours, ChargePointStatus.OUT_OF_ORDER))
        assertEquals(null, status(null, ChargePointStatus.AVAILABLE))
    }

    @Test
    fun issueReportAgeBands() {
        assertEquals(
            listOf("reportedIssueToday", "reportedIssueThisWeek", "reportedIssueThisMonth", "reportedIssueOverAMonthAgo"),
            listOf(1.hours, 5.days, 7.days, 31.days).map { reportAge(it) },
        )
    }
}
