/*
 * Translates GraphQL session statuses and session type choices into the app's charging-domain
 * enums. The status mapping collapses many backend states into a few phases: start steps become
 * starting, stop and unlock steps become stopping, finished or dismissed sessions become
 * completed, and any broker or CPO rejection becomes rejected. Both mappings are exhaustive when
 * expressions, so a new GraphQL constant fails compilation until it is mapped here.
 */
package app.session.mapping

import app.graphql2.ChargingSessionTypeChoice
import app.graphql2.SessionStatus
import charging.AuthMethod
import charging.ChargingSessionStatus

internal fun SessionStatus.toSessionStatus(): ChargingSessionStatus = when (this) {
    SessionStatus.PROCESSING_START_COMMAND,
    SessionStatus.WAITING_FOR_CPO_TO_PROCESS_START_COMMAND,
    SessionStatus.WAITING_FOR_SESSION_TO_START,
    SessionStatus.SESSION_MANUALLY_CREATED_BY_EJN,
        -> ChargingSessionStatus.SESSION_STARTING

    SessionStatus.SESSION_ONGOING -> ChargingSessionStatus.SESSION_ONGOING

    SessionStatus.PROCESSING_STOP_COMMAND,
    SessionStatus.WAITING_FOR_CPO_TO_PROCESS_STOP_COMMAND,
    SessionStatus.WAITING_FOR_SESSION_TO_STOP,
    SessionStatus.PROCESSING_UNLOCK_COMMAND,
    SessionStatus.WAITING_FOR_CPO_TO_PROCESS_UNLOCK_COMMAND,
    SessionStatus.WAITING_FOR_SESSION_TO_UNLOCK,
        -> ChargingSessionStatus.SESSION_STOPPING

    // Invalidation by EJN counts as completed, whereas SESSION_INVALIDATED_BY_CPO maps to rejected
    // below.
    SessionStatus.SESSION_COMPLETED,
    SessionStatus.SESSION_INVALIDATED_BY_EJN,
    SessionStatus.SESSION_DISMISSED,
        -> ChargingSessionStatus.SESSION_COMPLETED

    SessionStatus.POTENTIAL_TIMEOUT -> ChargingSessionStatus.POTENTIAL_TIMEOUT

    SessionStatus.START_COMMAND_REJECTED_BY_BROKER,
    SessionStatus.START_COMMAND_REJECTED_BY_CPO,
    SessionStatus.STOP_COMMAND_REJECTED_BY_BROKER,
    SessionStatus.STOP_COMMAND_REJECTED_BY_CPO,
    SessionStatus.SESSION_INVALIDATED_BY_CPO,
    SessionStatus.UNLOCK_COMMAND_REJECTED_BY_BROKER,
    SessionStatus.UNLOCK_COMMAND_REJECTED_BY_CPO,
        -> ChargingSessionStatus.REJECTED

    SessionStatus.INVALID -> ChargingSessionStatus.INVALID
    // Apollo's generated unknown constant maps to UNKNOWN, covering server values this client does
    // not recognise.
    SessionStatus.UNKNOWN__ -> ChargingSessionStatus.UNKNOWN
}

internal fun ChargingSessionTypeChoice.toAuthMethod(): AuthMethod = when (this) {
    ChargingSessionTypeChoice.RFID -> AuthMethod.RFID
    ChargingSessionTypeChoice.IN_APP_CHARGING -> AuthMethod.IN_APP_CHARGING
    ChargingSessionTypeChoice.PLUG_AND_CHARGE -> AuthMethod.PLUG_AND_CHARGE
    // The unknown marker keeps the same name in AuthMethod.
    ChargingSessionTypeChoice.UNKNOWN__ -> AuthMethod.UNKNOWN__
}
