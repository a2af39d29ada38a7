package app.charging6

import app.time.Timestamp

/**
 * Represents an individual EV charge point.
 */
data class ChargePoint(
    // Unique identifier of the ChargePoint
    val pk: Int,

    val physicalReference: String,

    // Indicates whether this [ChargePoint] supports in-app charging.
    val supportsRenneLio: Boolean,

    /**
     * The time at which the last charging session was started at this [ChargePoint]
     */
    val lastSessionStartedAt: Timestamp?,

    // Indicates ChargePoint's status
    val status: ChargePointStatus,

    val sockets: List<Socket>,

    val issueReport: CommunityIssueReport?
)
