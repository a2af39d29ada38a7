package charging

// The session's type (how it was authorised) stands in this tree as AuthMethod, the values the
// session mapping gives; sessions and requests name it SessionType or ChargingSessionType.
typealias SessionType = AuthMethod

typealias ChargingSessionType = AuthMethod
