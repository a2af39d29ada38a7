package app.charging.graphql

import app.charging.graphql.ReportSummaryEvseFragment.ReportSummary
import app.data.latlng.ValueScalarAdapter
import i6.Adapter
import i6.CustomScalarAdapters
import i6.IntAdapter
import i6.NullableStringAdapter
import i6.missingField
import i6.nullable
import m6.JsonReader
import m6.JsonWriter
import sq.Timestamp

/**
 * Maps ReportSummary, where only id is required. reportedAt goes through
 * nullable(ValueScalarAdapter) because it may be null, unlike the required timestamps in
 * SessionItemAdapter.
 */
@Suppress("RemoveExplicitTypeArguments", "RedundantNullableReturnType")
object ReportSummaryAdapter : Adapter<ReportSummary> {

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ReportSummary
  ) {
    writer.name("id")
    IntAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("reportedAt")
    nullable(ValueScalarAdapter).toJson(writer, customScalarAdapters, value.reportedAt)
    writer.name("category")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.category)
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReportSummary {
    var id: Int? = null
    var reportedAt: Timestamp? = null
    var category: String? = null
    // Indexes 0 to 2 follow RESPONSE_NAMES order. Any other index ends the loop.
    while (true) {
      val __name = reader.selectName(RESPONSE_NAMES)
      when (__name) {
        0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
        1 -> reportedAt = nullable(ValueScalarAdapter).fromJson(reader, customScalarAdapters)
        2 -> category = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // A missing id reaches missingField. An absent reportedAt or category stays null.
    @Suppress("UNCHECKED_CAST")
    return ReportSummary(
      id = id ?: missingField(reader, "id"),
      reportedAt = reportedAt,
      category = category
    )
  }

  private val RESPONSE_NAMES = listOf("id", "reportedAt", "category")
}
