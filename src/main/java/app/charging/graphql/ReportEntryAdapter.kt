/*
 * Converts the nested report summary object, as used by ChargingLocationSummaryAdapter, to
 * ReportSummaryLocationFragment.ReportSummary and back. id is a required integer, reportedAt is an
 * Instant decoded by ValueScalarAdapter, and category is an optional string.
 */
package app.charging.graphql



import kotlinx.datetime.Instant
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import app.data.latlng.ValueScalarAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
object ReportEntryAdapter : Adapter<ReportSummaryLocationFragment.ReportSummary> {

  private val RESPONSE_NAMES = listOf("id", "reportedAt", "category")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReportSummaryLocationFragment.ReportSummary {
    var id: Int? = null
    var reportedAt: Instant? = null
    var category: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
        // ValueScalarAdapter is wrapped in nullable(), so a JSON null timestamp gives a null
        // reportedAt without calling it.
        1 -> reportedAt = ValueScalarAdapter.nullable().fromJson(reader, customScalarAdapters)
        2 -> category = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // id alone is mandatory. If the key never appeared, missingField throws, so {"category":"x"}
    // fails, while {"id":3} gives a ReportSummary with id 3 and both other fields null.
    return ReportSummaryLocationFragment.ReportSummary(
      id = id ?: missingField(reader, "id"),
      reportedAt = reportedAt,
      category = category
    )
  }

  /**
   * Output field order is fixed as id, reportedAt, category, whatever order the input used.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReportSummaryLocationFragment.ReportSummary) {
    writer.name("id")
    IntAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("reportedAt")
    ValueScalarAdapter.nullable().toJson(writer, customScalarAdapters, value.reportedAt)
    writer.name("category")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.category)
  }
}
