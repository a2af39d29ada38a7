package carviewstate

import app.charging6.SocketType

/** A charge point as the car's connector list shows it. */
data class ChargePointViewState(
    val physicalReference: String,
    val sockets: List<ConnectorState>,
    val showOpenInPhoneAppButton: Boolean,
    val statusText: String?,
    val id: Int,
) {
    /** The point's name on the car: its physical reference. */
    val name: String get() = physicalReference

    val connectors: List<ConnectorState> get() = sockets

    /** A point the user may use from the car: one that takes in-app charging. */
    val isAvailable: Boolean get() = showOpenInPhoneAppButton

    data class ConnectorState(
        val type: SocketType,
        val label: String,
        val speedInKw: String,
    )
}

/** A row of the car's connector list: one charge point. */
data class ChargePointItem(val chargePointViewState: ChargePointViewState) {
    val chargePoint: ChargePointViewState get() = chargePointViewState
}

typealias AlertViewState = carstate.AlertViewState
