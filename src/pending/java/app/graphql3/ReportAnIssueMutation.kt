package app.graphql3

import app.graphql.FlagAnIssueSelection
import app.graphql.adapter.FlagIssueAdapter
import app.graphql.adapter.ReportIssueInputAdapter
import app.graphql2.CommonFields
import i6.P_2
import i6.W_2
import i6.d
import i6.q_2
import i6.z_2
import m6.g_2

/**
 * evses and comment are optional in the operation ($evses: [Int], $comment: String), unlike the
 * two String! variables. They are held in W_2 wrappers rather than as plain nullable values.
 */
class ReportAnIssueMutation(
    val locationId: String,
    val reportAnIssueCategory: String,
    val evses: W_2<List<Int?>?>,
    val comment: W_2<String?>,
) : P_2<ReportAnIssueMutation.ReportAnIssueMutationData> {
  class ReportAnIssueMutationData(
    val flagAnIssue: ReportAnIssueResult?,
  ) : P_2.a_2 {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ReportAnIssueMutationData) return false

      if (flagAnIssue != other.flagAnIssue) return false
      return true
    }

    override fun hashCode(): Int = flagAnIssue?.hashCode() ?: 0

    override fun toString(): String = "Data(flagAnIssue=$flagAnIssue)"
  }

  /**
   * success is nullable here, so a null flagAnIssue and a present result with null success are
   * separate cases.
   */
  class ReportAnIssueResult(
    val success: Boolean?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ReportAnIssueResult) return false

      if (success != other.success) return false
      return true
    }

    override fun hashCode(): Int = success?.hashCode() ?: 0

    override fun toString(): String = "FlagAnIssue(success=$success)"
  }

  override fun a(): i6.a_2<ReportAnIssueMutationData> = FlagIssueAdapter.d()

  override fun b(): String =
      OPERATION_ID

  override fun c(): String =
      OPERATION_DOCUMENT

  override fun f(): String =
      OPERATION_NAME

  override fun d(
    writer: g_2,
    customScalarAdapters: z_2,
    withDefaultValues: Boolean,
  ) {
    // withDefaultValues is passed through to ReportIssueInputAdapter unchanged.
    ReportIssueInputAdapter.write(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun e(): q_2 = q_2.a_2("data",
      CommonFields.mutationType).d(FlagAnIssueSelection.selections).b()

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ReportAnIssueMutation) return false

    if (locationId != other.locationId) return false
    if (reportAnIssueCategory != other.reportAnIssueCategory) return false
    if (evses != other.evses) return false
    if (comment != other.comment) return false
    return true
  }

  /**
   * All four fields are folded in declaration order with multiplier 31, and overflow wraps in Int.
   * For example, field hashes 1, 2, 3 and 4 give ((1*31+2)*31+3)*31+4 = 31810.
   */
  override fun hashCode(): Int = ((locationId.hashCode() * 31 +
      reportAnIssueCategory.hashCode()) * 31 + evses.hashCode()) * 31 + comment.hashCode()

  override fun toString(): String =
      "ReportAnIssueMutation(locationId=$locationId, reportAnIssueCategory=$reportAnIssueCategory, evses=$evses, comment=$comment)"

  companion object {
    val OPERATION_DOCUMENT: String
      get() = "mutation ReportAnIssue(\$locationId: String!, \$reportAnIssueCategory: String!, \$evses: [Int], \$comment: String) { flagAnIssue(chargingLocation: \$locationId, category: \$reportAnIssueCategory, evses: \$evses, comment: \$comment) { success } }"

    const val OPERATION_NAME: String = "ReportAnIssue"

    const val OPERATION_ID: String =
        "b3ffa0390b81725fc2f513a76adf7c0f71fa833562a2afa98dc9c15b05898914"
  }
}
