package app.charging2

import app.analytics2.StringFormatter
import app.presentation.format.ShortTimeFormatter
import app.strings.TranslationKey
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlin.time.Duration.Companion.minutes

class LastUpdatedFormatter(
    private val formatDateAsTimeUseCase: ShortTimeFormatter,
    private val electroResources: StringFormatter,
) {
    fun format(lastUpdated: Instant, showJustUpdatedIfMinuteOld: Boolean = false): String {
        return formatRelative(lastUpdated, showJustUpdatedIfMinuteOld, Clock.System.now())
    }

    /**
     * Takes now as a parameter so the result depends only on its inputs.
     */
    internal fun formatRelative(lastUpdated: Instant, showJustUpdatedIfMinuteOld: Boolean, now: Instant): String {
        val timeSinceLastUpdated = now - lastUpdated
        // Passing false always gives the absolute time. With true, an update 30 seconds ago gives
        // the "just now" text. A lastUpdated in the future gives a negative gap, which also
        // counts.
        val showJustUpdatedNotification = showJustUpdatedIfMinuteOld && timeSinceLastUpdated < 1.minutes
        return if (showJustUpdatedNotification) {
            electroResources.format(TranslationKey.RenneLioSessionUpdatedJustNow)
        } else {
            val timeString =
                formatDateAsTimeUseCase.format(lastUpdated)
            electroResources.format(TranslationKey.RenneLioSessionUpdatedAt, timeString)
        }
    }
}
