/*
 * Holds what ChargingLocationSummaryAdapter builds: a required charging location key and type
 * name, plus an optional nested ReportSummary that ReportEntryAdapter fills. Both classes derive
 * equality, hashing and text from every field, so two instances decoded separately with equal
 * values compare equal.
 */
package app.charging.graphql



import kotlinx.datetime.Instant
import com.apollographql.apollo.api.Fragment
class ReportSummaryLocationFragment(
  val reportSummary: ReportSummary?,
  val chargingLocationPk: String,
  val __typename: String,
) : Fragment.Data {

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is ReportSummaryLocationFragment) {
      return false
    }
    return reportSummary == other.reportSummary &&
        chargingLocationPk == other.chargingLocationPk &&
        __typename == other.__typename
  }

  /**
   * A null reportSummary seeds the hash with 0, and a non-null one uses ReportSummary.hashCode
   * below, which keeps hashing consistent with equals.
   */
  override fun hashCode(): Int {
    var result = reportSummary?.hashCode() ?: 0
    result = 31 * result + chargingLocationPk.hashCode()
    result = 31 * result + __typename.hashCode()
    return result
  }

  override fun toString(): String {
    return "ReportSummaryLocationFragment(reportSummary=" + reportSummary + ", chargingLocationPk=" +
        chargingLocationPk + ", __typename=" + __typename + ")"
  }

  class ReportSummary(
    val id: Int,
    val reportedAt: Instant?,
    val category: String?,
  ) {

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is ReportSummary) {
        return false
      }
      return id == other.id &&
          reportedAt == other.reportedAt &&
          category == other.category
    }

    override fun hashCode(): Int {
      var result = id.hashCode()
      result = 31 * result + (reportedAt?.hashCode() ?: 0)
      result = 31 * result + (category?.hashCode() ?: 0)
      return result
    }

    /**
     * Null members print as the text null, for example ReportSummary(id=3, reportedAt=null,
     * category=null).
     */
    override fun toString(): String {
      return "ReportSummary(" +
          "id=" + id + ", reportedAt=" + reportedAt + ", category=" + category + ")"
    }
  }
}
