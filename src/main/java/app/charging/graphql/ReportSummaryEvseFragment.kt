/*
 * Holds the data of an Apollo fragment: one optional ReportSummary. The nested ReportSummary class
 * carries id, reportedAt and category. Both classes define equality and hash codes over all of
 * their fields, so two instances with equal field values compare equal and hash alike.
 */
package app.charging.graphql


import kotlinx.datetime.Instant
import com.apollographql.apollo.api.Fragment
class ReportSummaryEvseFragment(
  val reportSummary: ReportSummary?,
) : Fragment.Data {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other != null && other is ReportSummaryEvseFragment) {
      return true &&
          this.reportSummary == other.reportSummary
    }
    return false
  }

  /**
   * A null reportSummary contributes 0, so a fragment without a summary hashes to 0.
   */
  override fun hashCode(): Int {
    var result = 0
    result = 31 * result + (this.reportSummary?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String = """ReportSummaryEVSEFragment(reportSummary=$reportSummary)"""

  class ReportSummary(
    val id: Int,
    val reportedAt: Instant?,
    val category: String?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other != null && other is ReportSummary) {
        return true &&
            this.id == other.id &&
            this.reportedAt == other.reportedAt &&
            this.category == other.category
      }
      return false
    }

    /**
     * Combines the fields in order, multiplying by 31 before each one, with Int overflow wrapping.
     * With id 5 and both other fields null, the steps give 5, then 155, then 4805.
     */
    override fun hashCode(): Int {
      var result = 0
      result = 31 * result + this.id.hashCode()
      result = 31 * result + (this.reportedAt?.hashCode() ?: 0)
      result = 31 * result + (this.category?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = """ReportSummary(id=$id, reportedAt=$reportedAt, category=$category)"""
  }
}
