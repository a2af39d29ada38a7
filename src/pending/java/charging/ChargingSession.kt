package charging

import app.money.Money
import sq.h_2
import java.math.BigDecimal

/**
 * Consumption, state of charge and spend are nullable and may be absent; duration is always
 * present. Equality covers every field.
 */
data class ChargingSession(
    val pk : Int,
    val type: SessionType,
    val status: ChargingSessionStatus,
    val startTime: h_2,
    val lastUpdated : h_2,
    val consumptionInkWh: Double?,
    val soc : BigDecimal?,
    val estimatedSpend : Money?,
    val duration: Int,
    val location: ChargingSessionLocation,
    val chargePoint: ChargingSessionChargePoint,
    val socket: ChargingSessionSocket,
    val operator: ChargingSessionOperator,
)
