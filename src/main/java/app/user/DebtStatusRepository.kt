package app.user

import app.model.TicketStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The signed-in user's debt status, as the last loaded profile gave it. RESOLVED until a profile
 * loads and after logout.
 */
class DebtStatusRepository {
    private val status = MutableStateFlow(TicketStatus.RESOLVED)

    fun getDebtStatus(): TicketStatus = status.value

    /** The current status, as a property. */
    val debtStatus: TicketStatus
        @JvmName("currentDebtStatus") get() = status.value

    fun latestStatus(): TicketStatus = status.value

    fun observeDebtStatus(): Flow<TicketStatus> = status.asStateFlow()

    fun setDebtStatus(debtStatus: TicketStatus) {
        status.value = debtStatus
    }

    fun clear() {
        status.value = TicketStatus.RESOLVED
    }
}
