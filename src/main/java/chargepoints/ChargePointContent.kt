package chargepoints

/** A charge point's entry in the car's connector list. */
typealias ChargePointContent = carviewstate.ChargePointItem

typealias SocketType = app.charging6.SocketType
