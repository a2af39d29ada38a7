/*
 * Holds only a session's integer key and its type, nothing else.
 */
package charging

data class BasicChargingSession(
    val pk : Int,
    val sessionType : SessionType,
)
