package app.common.extensions

import app.charging6.ChargePointStatus
import app.graphql3.CarStringResources

/**
 * The art of a charge point status, as the pending ImageMapper.kt maps it. OBSTRUCTED has no art of
 * its own and shows the no-data one.
 */
fun getChargerStatusLabel(status: ChargePointStatus): Int =
    when (status) {
        ChargePointStatus.AVAILABLE -> CarStringResources.statusAvailable
        ChargePointStatus.OCCUPIED -> CarStringResources.statusOccupied
        ChargePointStatus.OUT_OF_ORDER -> CarStringResources.statusOutOfOrder
        ChargePointStatus.NO_DATA -> CarStringResources.statusNoData
        ChargePointStatus.OBSTRUCTED -> CarStringResources.statusNoData
    }
