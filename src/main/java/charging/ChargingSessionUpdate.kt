/*
 * Holds the fields that change during a session; status is a SessionStatus, unlike
 * ChargingSession's ChargingSessionStatus.
 */
package charging

import app.graphql2.SessionStatus
import app.money.Money
import kotlinx.datetime.Instant
import java.math.BigDecimal

data class ChargingSessionUpdate(
    val status: SessionStatus,
    val kwh: Double?,
    val duration: Int,
    val lastUpdated: Instant,
    val soc: BigDecimal?,
    val approxSpend: Money?
)
