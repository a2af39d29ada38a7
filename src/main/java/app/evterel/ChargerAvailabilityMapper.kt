/*
 * Translates connector statuses between the API's ConnectorStatus and the app's ChargePointStatus,
 * in both directions. toAvailability merges several API values into one app value. toApiStatuses
 * expands an app value back into every API value that maps onto it, so a round trip can widen:
 * CHARGING becomes OCCUPIED, which yields [CHARGING, RESERVED].
 */
package app.evterel

import app.charging6.ChargePointStatus
import app.graphql2.ConnectorStatus
import co.touchlab.kermit.Logger

fun ConnectorStatus.toAvailability(): ChargePointStatus =
    when (this) {
        ConnectorStatus.AVAILABLE -> ChargePointStatus.AVAILABLE
        ConnectorStatus.CHARGING,
        ConnectorStatus.RESERVED,
        -> ChargePointStatus.OCCUPIED

        ConnectorStatus.OUTOFORDER,
        ConnectorStatus.INOPERATIVE,
        -> ChargePointStatus.OUT_OF_ORDER

        ConnectorStatus.BLOCKED -> ChargePointStatus.OBSTRUCTED

        ConnectorStatus.UNKNOWN -> ChargePointStatus.NO_DATA

        // REMOVED and PLANNED are logged as errors but still shown as out of order, and
        // toApiStatuses never asks for them.
        ConnectorStatus.REMOVED,
        ConnectorStatus.PLANNED,
        -> {
            Logger.e("$this should have been filtered out on the api level")
            ChargePointStatus.OUT_OF_ORDER
        }

        else -> {
            Logger.e("$this does not have a mapping to charger availability")
            ChargePointStatus.NO_DATA
        }
    }

fun ChargePointStatus.toApiStatuses(): List<ConnectorStatus> =
    when (this) {
        ChargePointStatus.AVAILABLE -> {
            listOf(ConnectorStatus.AVAILABLE)
        }

        ChargePointStatus.OCCUPIED -> {
            listOf(ConnectorStatus.CHARGING, ConnectorStatus.RESERVED)
        }

        ChargePointStatus.OUT_OF_ORDER -> {
            listOf(ConnectorStatus.OUTOFORDER, ConnectorStatus.INOPERATIVE)
        }

        ChargePointStatus.OBSTRUCTED -> {
            listOf(ConnectorStatus.BLOCKED)
        }

        ChargePointStatus.NO_DATA -> {
            listOf(ConnectorStatus.UNKNOWN)
        }
    }
