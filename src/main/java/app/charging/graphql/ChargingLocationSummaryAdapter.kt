/*
 * Reads and writes ReportSummaryLocationFragment. The nested reportSummary object goes to
 * ReportEntryAdapter, wrapped by obj() and nullable(), so a JSON null yields a null summary and an
 * object is parsed inside its own braces. chargingLocationPk and __typename are plain strings.
 */
package app.charging.graphql


import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object ChargingLocationSummaryAdapter : Adapter<ReportSummaryLocationFragment> {

  private val RESPONSE_NAMES = listOf("reportSummary", "chargingLocationPk", "__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReportSummaryLocationFragment {
    var reportSummary: ReportSummaryLocationFragment.ReportSummary? = null
    var chargingLocationPk: String? = null
    var typename: String? = null
    // Keys may arrive in any order, and a repeated key overwrites the earlier value. The loop ends
    // when selectName returns an index outside 0..2.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> reportSummary = ReportEntryAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        1 -> chargingLocationPk = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Only reportSummary may be absent; a missing chargingLocationPk or __typename makes
    // missingField throw.
    return ReportSummaryLocationFragment(
      reportSummary = reportSummary,
      chargingLocationPk = chargingLocationPk ?: missingField(reader, "chargingLocationPk"),
      __typename = typename ?: missingField(reader, "__typename")
    )
  }

  /**
   * Writes the members without enclosing braces, so a caller must open and close the object around
   * this call.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReportSummaryLocationFragment) {
    writer.name("reportSummary")
    ReportEntryAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.reportSummary)
    writer.name("chargingLocationPk")
    StringAdapter.toJson(writer, customScalarAdapters, value.chargingLocationPk)
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
  }
}
