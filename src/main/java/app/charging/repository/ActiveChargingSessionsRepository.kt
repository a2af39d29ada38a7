package app.charging.repository

/** The session store, as the use cases name it. */
typealias ActiveChargingSessionsRepository = app.charging.ChargingSessionRepository
