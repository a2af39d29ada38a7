/*
 * Reads and writes ReportSummaryEvseFragment, whose only member is an optional reportSummary
 * object decoded by ReportSummaryAdapter through obj() and nullable().
 */
package app.charging.graphql


import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object ReportSummaryAdapter2 : Adapter<ReportSummaryEvseFragment> {

  private val RESPONSE_NAMES = listOf("reportSummary")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReportSummaryEvseFragment {
    var reportSummary: ReportSummaryEvseFragment.ReportSummary? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> reportSummary = ReportSummaryAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // When the key is absent or null, the fragment still builds, holding a null reportSummary.
    return ReportSummaryEvseFragment(
      reportSummary = reportSummary
    )
  }

  /**
   * The key is written even when the value is null, as JSON null.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReportSummaryEvseFragment) {
    writer.name("reportSummary")
    ReportSummaryAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.reportSummary)
  }
}
