package app.model

/** isUnresolved(), read as a property. */
val TicketStatus.isUnresolved: Boolean get() = isUnresolved()
