/*
 * Maps each charge point status to the car string resource that labels it.
 */
package app.common.extensions

import app.charging6.ChargePointStatus
import app.graphql3.CarStringResources

fun getChargerStatusLabel(status: ChargePointStatus): Int =
    when (status) {
        ChargePointStatus.AVAILABLE -> CarStringResources.statusAvailable
        ChargePointStatus.OCCUPIED -> CarStringResources.statusOccupied
        ChargePointStatus.OUT_OF_ORDER -> CarStringResources.statusOutOfOrder
        ChargePointStatus.NO_DATA -> CarStringResources.statusNoData
        // An obstructed charge point is shown with the same no-data label.
        ChargePointStatus.OBSTRUCTED -> CarStringResources.statusNoData
    }
