/*
 * Describes one community issue report by its id, optional time and optional category, with
 * equality, hashing and a text form over all three.
 */
package app.charging6

import app.time.Timestamp
import reportissue.ReportCategory

class CommunityIssueReport(
    val id: Int,
    val reportedAt: Timestamp?,
    val category: ReportCategory?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CommunityIssueReport) return false
        if (id != other.id) return false
        if (reportedAt != other.reportedAt) return false
        if (category != other.category) return false
        return true
    }

    /**
     * Starts from the id and folds in the two nullable fields, each adding 0 when null, matching
     * the fields equals compares.
     */
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + reportedAt.hashCode()
        result = 31 * result + category.hashCode()
        return result
    }

    override fun toString(): String {
        return "CommunityIssueReport(id=$id, reportedAt=$reportedAt, category=$category)"
    }
}
