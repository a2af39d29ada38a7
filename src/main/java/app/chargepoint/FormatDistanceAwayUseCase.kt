/*
 * Turns a distance into a localized "distance away" string, or null when the distance is beyond
 * the maximum.
 */
package app.chargepoint

import app.analytics2.StringFormatter
import app.presentation.format.DistanceFormatter
import app.strings.TranslationKey

class FormatDistanceAwayUseCase(
    private val distanceHandler: DistanceFormatter,
    private val electroResources: StringFormatter,
) {
    fun formatDistance(distance: Double): String? {
        // The bound is inclusive: 50.0 is still formatted, while 50.01 returns null.
        if (distance > MAX_FORMAT_DISTANCE) {
            return null
        } else {
            val formattedDistance = distanceHandler.formatDistance(distance)

            return electroResources.format(TranslationKey.DistanceAway, formattedDistance)
        }
    }

    companion object {
        const val MAX_FORMAT_DISTANCE = 50.0
    }
}
