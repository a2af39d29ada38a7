package app.evterel

import app.charging6.EvteRel

/** The outcome of a one-off charger search: the chargers found, or why there are none. */
sealed class DorbeTixResult {
    data class Success(val dorbeTix: List<EvteRel>) : DorbeTixResult()

    data object NetworkError : DorbeTixResult()

    data object Failure : DorbeTixResult()
}
