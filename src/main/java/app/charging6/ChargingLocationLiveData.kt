/*
 * Holds live values for one location: distance away in kilometres, per-charge-point live data and
 * an optional issue report, with equality, hashing and a text form over all three.
 */
package app.charging6

class ChargingLocationLiveData(
    val distanceAwayInKm: Double?,
    private val chargePointsLiveData: List<ChargePointLiveData>,
    private val issueReport: CommunityIssueReport?,
) {
    private val chargePointCount: Int = chargePointsLiveData.size

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChargingLocationLiveData) return false
        if (distanceAwayInKm != other.distanceAwayInKm) return false
        if (chargePointsLiveData != other.chargePointsLiveData) return false
        if (issueReport != other.issueReport) return false
        return true
    }

    /**
     * Kotlin's hashCode on a nullable value gives 0 for null, so a missing distance or issue
     * report still hashes. Equal objects hash alike because equals uses the same three values.
     */
    override fun hashCode(): Int {
        var result = distanceAwayInKm.hashCode()
        result = 31 * result + chargePointsLiveData.hashCode()
        result = 31 * result + issueReport.hashCode()
        return result
    }

    override fun toString(): String {
        return "ChargingLocationLiveData(distanceAwayInKM=$distanceAwayInKm, chargePointsLiveData=$chargePointsLiveData, " +
                "issueReport=$issueReport)"
    }
}
