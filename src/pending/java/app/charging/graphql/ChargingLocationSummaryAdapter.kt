package app.charging.graphql

import i6.Adapter
import i6.Adapters
import i6.Assertions
import i6.CustomScalarAdapters
import m6.JsonReader
import m6.JsonWriter

object ChargingLocationSummaryAdapter : Adapter<ReportSummaryLocationFragment> {

  /**
   * chargingLocationPk is read as a String here, unlike the Int pk fields in the other adapters of
   * this package.
   */
  private val RESPONSE_NAMES = listOf("reportSummary", "chargingLocationPk", "__typename")

  /**
   * reportSummary may be absent and stays null. chargingLocationPk and __typename are required.
   * Missing ones reach Assertions.missingField in argument order, chargingLocationPk first.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReportSummaryLocationFragment {
    var reportSummary: ReportSummaryLocationFragment.ReportSummary? = null
    var chargingLocationPk: String? = null
    var typename: String? = null
    while (true) {
      when (reader.x2(RESPONSE_NAMES)) {
        // Nested summaries go through ReportEntryAdapter, so a present summary lacking "id" is
        // caught there, not here.
        0 -> reportSummary = Adapters.b(Adapters.d(ReportEntryAdapter)).fromJson(reader, customScalarAdapters)
        1 -> chargingLocationPk = Adapters.a.fromJson(reader, customScalarAdapters)
        2 -> typename = Adapters.a.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return ReportSummaryLocationFragment(
      reportSummary = reportSummary,
      chargingLocationPk = chargingLocationPk ?: Assertions.missingField(reader, "chargingLocationPk"),
      __typename = typename ?: Assertions.missingField(reader, "__typename")
    )
  }

  /**
   * Output follows RESPONSE_NAMES order with the same adapters fromJson uses.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReportSummaryLocationFragment) {
    writer.b1("reportSummary")
    Adapters.b(Adapters.d(ReportEntryAdapter)).toJson(writer, customScalarAdapters, value.reportSummary)
    writer.b1("chargingLocationPk")
    Adapters.a.toJson(writer, customScalarAdapters, value.chargingLocationPk)
    writer.b1("__typename")
    Adapters.a.toJson(writer, customScalarAdapters, value.__typename)
  }
}
