/*
 * Snapshot of one charging session that combines its status, timing and usage figures with nested
 * location, charge point, socket and operator records.
 */
package charging

import app.money.Money
import kotlinx.datetime.Instant
import java.math.BigDecimal

data class ChargingSession(
    val pk : Int,
    val type: SessionType,
    val status: ChargingSessionStatus,
    val startTime: Instant,
    val lastUpdated : Instant,
    val consumptionInkWh: Double?,
    val soc : BigDecimal?,
    val estimatedSpend : Money?,
    val duration: Int,
    val location: ChargingSessionLocation,
    val chargePoint: ChargingSessionChargePoint,
    val socket: ChargingSessionSocket,
    val operator: ChargingSessionOperator,
)
