package app.charging

/** The session store, as the RFID charging controller names it. */
typealias ActiveChargingSessionsRepository = ChargingSessionRepository
