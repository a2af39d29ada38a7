/*
 * Maps DebtWarningStatus onto TicketStatus and answers two yes/no questions about a TicketStatus.
 */
package app.model

import app.graphql2.DebtWarningStatus

fun TicketStatus.isUnresolved(): Boolean {
    return when (this) {
        TicketStatus.RESOLVED -> false
        else -> true
    }
}

fun TicketStatus.isEscalated(): Boolean {
    return when (this) {
        TicketStatus.ESCALATED -> true
        else -> false
    }
}

fun DebtWarningStatus.toDebtStatus(): TicketStatus {
    return when(this) {
        DebtWarningStatus.ISSUED -> TicketStatus.ISSUED
        // Every status other than ISSUED and ESCALATED becomes RESOLVED, which isUnresolved
        // reports as false.
        DebtWarningStatus.ESCALATED -> TicketStatus.ESCALATED
        else -> TicketStatus.RESOLVED
    }
}
