/*
 * Holds one charge point's live status, last session start time and optional issue report.
 */
package app.charging6

data class ChargePointLiveData(
    val pk: Int,
    val lastSessionStartedAt: String?,
    val status: ChargePointStatus,
    val issueReport: CommunityIssueReport?,
)
