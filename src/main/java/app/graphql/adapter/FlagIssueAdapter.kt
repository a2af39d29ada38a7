/*
 * Converts the data of ReportAnIssueMutation, holding the single nullable result flagAnIssue,
 * whose contents SuccessResultAdapter2 reads and writes in both directions.
 */
package app.graphql.adapter


import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.graphql3.ReportAnIssueMutation

object FlagIssueAdapter : Adapter<ReportAnIssueMutation.ReportAnIssueMutationData> {
  private val RESPONSE_FIELDS = listOf(
  "flagAnIssue"
)
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ReportAnIssueMutation.ReportAnIssueMutationData {
    var _flagAnIssue: ReportAnIssueMutation.ReportAnIssueResult? = null
    loop@ while (true) {
      when (reader.selectName(RESPONSE_FIELDS)) {
        // The JSON key is flagAnIssue though the Kotlin result type is ReportAnIssueResult; obj()
        // enters the nested object and nullable() lets a null result through without calling
        // SuccessResultAdapter2.
        0 -> _flagAnIssue = SuccessResultAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    return ReportAnIssueMutation.ReportAnIssueMutationData(
      flagAnIssue = _flagAnIssue
    )
  }

  override fun toJson(writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ReportAnIssueMutation.ReportAnIssueMutationData,
  ) {
    writer.name("flagAnIssue")
    SuccessResultAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.flagAnIssue)
  }
}
