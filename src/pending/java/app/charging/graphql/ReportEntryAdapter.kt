package app.charging.graphql

import app.data.latlng.ValueScalarAdapter
import i6.Adapter
import i6.Adapters
import i6.Assertions
import i6.CustomScalarAdapters
import m6.JsonReader
import m6.JsonWriter
import sq.Timestamp

object ReportEntryAdapter : Adapter<ReportSummaryLocationFragment.ReportSummary> {

  /**
   * "id" sits at position 0, matching branch 0 below. Moving it without renumbering would fill the
   * wrong field.
   */
  private val RESPONSE_NAMES = listOf("id", "reportedAt", "category")

  /**
   * Only id is checked after the loop. reportedAt (through ValueScalarAdapter) and category stay
   * null when absent.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReportSummaryLocationFragment.ReportSummary {
    var id: Int? = null
    var reportedAt: Timestamp? = null
    var category: String? = null
    while (true) {
      when (reader.x2(RESPONSE_NAMES)) {
        0 -> id = Adapters.b.fromJson(reader, customScalarAdapters)
        1 -> reportedAt = Adapters.b(ValueScalarAdapter).fromJson(reader, customScalarAdapters)
        2 -> category = Adapters.i.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return ReportSummaryLocationFragment.ReportSummary(
      id = id ?: Assertions.missingField(reader, "id"),
      reportedAt = reportedAt,
      category = category
    )
  }

  /**
   * Each field uses the same adapter as in fromJson, so nullable reportedAt and category
   * round-trip unchanged.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReportSummaryLocationFragment.ReportSummary) {
    writer.b1("id")
    Adapters.b.toJson(writer, customScalarAdapters, value.id)
    writer.b1("reportedAt")
    Adapters.b(ValueScalarAdapter).toJson(writer, customScalarAdapters, value.reportedAt)
    writer.b1("category")
    Adapters.i.toJson(writer, customScalarAdapters, value.category)
  }
}
