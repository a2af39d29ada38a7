package charging

import app.graphql2.SessionStatus
import app.money.Money
import sq.h_2
import java.math.BigDecimal

/**
 * status uses SessionStatus, not ChargingSessionStatus; kWh, SoC and spend may be null.
 */
data class ChargingSessionUpdate(
    val status: SessionStatus,
    val kwh: Double?,
    val duration: Int,
    val lastUpdated: h_2,
    val soc: BigDecimal?,
    val approxSpend: Money?
)
