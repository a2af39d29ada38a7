package app.vehicle

import app.charging6.SocketType
import app.evterel.repository.EvteRelFilterRepository
import app.model.UserStateFlags

/** Uses these socket types as the charge location filter. */
fun EvteRelFilterRepository.setTypes(socketTypes: Set<SocketType>) {
    types = socketTypes
}

/** The flags with hasEVs set and the others unchanged. */
fun UserStateFlags.copy(hasEVs: Boolean): UserStateFlags =
    copy(canSetPassword, hasEVs, hasMinevo, hasSetPassword, hasValidPaymentInstruction, isFleetDriver)
