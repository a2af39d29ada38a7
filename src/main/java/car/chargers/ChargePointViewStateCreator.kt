/*
 * Turns domain charge points into list view states, one per input point and in input order,
 * resolving every visible text through the string formatter. Sockets are sorted and formatted per
 * point, and the status becomes an optional label.
 */
package car.chargers

import carviewstate.ChargePointViewState
import app.charging6.ChargePoint
import app.charging6.ChargePointStatus
import app.charging6.Socket
import chargepoints.SocketType
import app.strings.TranslationKey
import app.analytics2.StringFormatter

class ChargePointViewStateCreator(private val electroResources: StringFormatter) {

    /**
     * Statuses other than the four listed give null, so statusText can be absent.
     */
    private fun getStatusText(status: ChargePointStatus): String? {
        return when (status) {
            ChargePointStatus.AVAILABLE -> electroResources.format(TranslationKey.MapInfoAvailableTitle)
            ChargePointStatus.OCCUPIED -> electroResources.format(TranslationKey.MapInfoOccupiedTitle)
            ChargePointStatus.OUT_OF_ORDER -> electroResources.format(TranslationKey.OutOfOrder)
            ChargePointStatus.OBSTRUCTED -> electroResources.format(TranslationKey.MapInfoObstructedTitle)
            else -> null
        }
    }

    fun createChargePointViewStates(chargePoints: List<ChargePoint>): List<ChargePointViewState> {
        // Sockets sort by type name, then by speed. For example, Type2 at 22, CCS at 50 and Type2
        // at 11 become CCS 50, Type2 11, Type2 22. Speed is formatted as text only after sorting.
        return chargePoints.map { point ->
            ChargePointViewState(
                physicalReference = point.physicalReference.ifBlank {
                    electroResources.format(TranslationKey.ChargerIdBlankErrorMessage)
                },
                // Sockets ordered by type name, then by speed
                sockets = point.sockets.sortedWith(
                    compareBy(Socket::socketTypeName, Socket::speedInKw)
                ).map { socket ->
                    ChargePointViewState.ConnectorState(
                        type = SocketType.fromName(socket.socketTypeName),
                        label = socket.socketTypeName,
                        speedInKw = electroResources.format(
                            TranslationKey.SocketSpeed,
                            socket.speedInKw.toString()
                        )
                    )
                },
                showOpenInPhoneAppButton = point.supportsRenneLio,
                statusText = getStatusText(point.status),
                id = point.pk
            )
        }
    }
}
