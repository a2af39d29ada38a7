/*
 * Describes the ReportAnIssue mutation, which flags an issue at a charging location under a
 * category and reads back a success flag. It can also send a list of evses as Ints and a comment.
 * serializeVariables passes this instance to ReportIssueInputAdapter to write the four variables,
 * adapter() decodes the flagAnIssue result, and rootField() builds the selection tree under the
 * mutation type. Two mutations are equal only when all four properties are equal, including the
 * Optional wrappers.
 */
package app.graphql3


import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.graphql.FlagAnIssueSelection
import app.graphql.adapter.FlagIssueAdapter
import app.graphql.adapter.ReportIssueInputAdapter
import app.graphql2.CommonFields
/**
 * evses and comment are optional in the operation ($evses: [Int], $comment: String), unlike the
 * two String! variables. They are held in Optional wrappers rather than as plain nullable values.
 */
class ReportAnIssueMutation(
    val locationId: String,
    val reportAnIssueCategory: String,
    val evses: Optional<List<Int?>?>,
    val comment: Optional<String?>,
) : Mutation<ReportAnIssueMutation.ReportAnIssueMutationData> {
  class ReportAnIssueMutationData(
    val flagAnIssue: ReportAnIssueResult?,
  ) : Mutation.Data {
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
   * success is nullable, so a result object can come back with no flag. That case differs from a
   * null flagAnIssue in the data class, where the whole result is missing.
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

  override fun adapter(): Adapter<ReportAnIssueMutationData> = FlagIssueAdapter.obj()

  override fun id(): String =
      OPERATION_ID

  override fun document(): String =
      OPERATION_DOCUMENT

  override fun name(): String =
      OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // The Optional wrappers reach the adapter intact, so it can tell an omitted evses or comment
    // from one given as an explicit null. withDefaultValues is passed through unchanged.
    ReportIssueInputAdapter.write(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun rootField(): CompiledField = CompiledField.Builder("data",
      CommonFields.mutationType).selections(FlagAnIssueSelection.INSTANCE.selections).build()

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
   * evses and comment hash their Optional wrappers rather than the values inside. This matches
   * equals, which also compares the wrappers, so an absent value and a present null need not
   * collide.
   */
  override fun hashCode(): Int = ((locationId.hashCode() * 31 +
      reportAnIssueCategory.hashCode()) * 31 + evses.hashCode()) * 31 + comment.hashCode()

  override fun toString(): String =
      "ReportAnIssueMutation(locationId=$locationId, reportAnIssueCategory=$reportAnIssueCategory, evses=$evses, comment=$comment)"

  companion object {
    /**
     * locationId is sent as the chargingLocation argument and reportAnIssueCategory as category,
     * so the Kotlin names differ from the server's argument names.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation ReportAnIssue(\$locationId: String!, \$reportAnIssueCategory: String!, \$evses: [Int], \$comment: String) { flagAnIssue(chargingLocation: \$locationId, category: \$reportAnIssueCategory, evses: \$evses, comment: \$comment) { success } }"

    const val OPERATION_NAME: String = "ReportAnIssue"

    const val OPERATION_ID: String =
        "b3ffa0390b81725fc2f513a76adf7c0f71fa833562a2afa98dc9c15b05898914"
  }
}
