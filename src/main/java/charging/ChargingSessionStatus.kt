/*
 * Names the states a charging session can report, from starting to its end.
 */
package charging

enum class ChargingSessionStatus {
    SESSION_STARTING,
    SESSION_ONGOING,
    SESSION_STOPPING,
    SESSION_COMPLETED,
    POTENTIAL_TIMEOUT,
    REJECTED,
    INVALID,
    UNKNOWN,
}
