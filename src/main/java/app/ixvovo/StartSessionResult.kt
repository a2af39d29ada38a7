package app.ixvovo

import charging.BasicChargingSession

/** What asking the server to start a charging session gives. */
sealed interface StartSessionResult {
    data class Success(val session: BasicChargingSession) : StartSessionResult

    data object OverSessionLimit : StartSessionResult

    data object TooFarAway : StartSessionResult

    data object NoIacToken : StartSessionResult

    data object Offline : StartSessionResult

    data class Failed(val reason: String) : StartSessionResult
}
