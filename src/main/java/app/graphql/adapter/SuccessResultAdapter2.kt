/*
 * Converts the result of the issue-report mutation, a single nullable success flag. fromJson
 * accepts an empty object and yields success = null, so null reaches callers as a third state
 * beside true and false. write emits the key, with null when the flag is unset.
 */
package app.graphql.adapter


import com.apollographql.apollo.api.NullableBooleanAdapter
import app.graphql3.ReportAnIssueMutation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object SuccessResultAdapter2 : Adapter<ReportAnIssueMutation.ReportAnIssueResult> {
  private val NAMES: List<String> = listOf(
    "success"
  )

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ReportAnIssueMutation.ReportAnIssueResult,
  ) {
    write(writer, customScalarAdapters, value)
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ReportAnIssueMutation.ReportAnIssueResult {
    var _success: Boolean? = null
    while (true) {
      when (reader.selectName(NAMES)) {
        // NullableBooleanAdapter takes a JSON null as well as true or false, and nothing
        // afterwards requires the field.
        0 -> _success = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return ReportAnIssueMutation.ReportAnIssueResult(
      success = _success
    )
  }

  fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ReportAnIssueMutation.ReportAnIssueResult,
  ) {
    writer.name("success")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.success)
  }
}
