/*
 * Places the current clock time against a validity window and reports it as upcoming, active or
 * past.
 */
package app.discount

import app.time.Clock
import app.time.Timestamp

enum class DiscountStatus {
    ACTIVE_NOW,
    UPCOMING,
    PAST,
    ;

    companion object {
        fun statusBetween(
            fromDate: Timestamp,
            toDate: Timestamp,
        ): DiscountStatus {
            val now = Clock.now()
            return when {
                now < fromDate -> UPCOMING
                // Both ends count as active, so anything later than toDate falls to PAST.
                now in fromDate..toDate -> ACTIVE_NOW
                else -> PAST
            }
        }
    }
}
