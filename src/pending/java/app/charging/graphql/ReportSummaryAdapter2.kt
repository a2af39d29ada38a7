package app.charging.graphql

import i6.Adapter
import i6.Adapters
import i6.CustomScalarAdapters
import m6.JsonReader
import m6.JsonWriter

/**
 * Reads only "reportSummary". If that name never appears, the fragment is still built, with a null
 * summary.
 */
object ReportSummaryAdapter2 : Adapter<ReportSummaryEvseFragment> {

  private val RESPONSE_NAMES = listOf("reportSummary")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReportSummaryEvseFragment {
    var reportSummary: ReportSummaryEvseFragment.ReportSummary? = null
    while (true) {
      when (reader.x2(RESPONSE_NAMES)) {
        0 -> reportSummary = Adapters.b(Adapters.d(ReportSummaryAdapter)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return ReportSummaryEvseFragment(
      reportSummary = reportSummary
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReportSummaryEvseFragment) {
    writer.b1("reportSummary")
    // The same adapter chain as in fromJson keeps the nullable summary's round trip symmetric.
    Adapters.b(Adapters.d(ReportSummaryAdapter)).toJson(writer, customScalarAdapters, value.reportSummary)
  }
}
