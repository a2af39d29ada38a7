/*
 * Converts the report summary of an EVSE fragment between JSON and ReportSummary. It handles id as
 * an Int, reportedAt through ValueScalarAdapter, and category as an optional string. fromJson
 * gathers the three fields in a name-selection loop and builds the object only after the loop,
 * which is where the presence of id is checked.
 */
package app.charging.graphql


import kotlinx.datetime.Instant
import app.charging.graphql.ReportSummaryEvseFragment.ReportSummary
import app.data.latlng.ValueScalarAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
/**
 * Maps ReportSummary, where only id is required. reportedAt goes through
 * ValueScalarAdapter.nullable() because it may be null, unlike the required timestamps in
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
    // A null reportedAt is written as JSON null, so the name appears even when there is no
    // timestamp.
    ValueScalarAdapter.nullable().toJson(writer, customScalarAdapters, value.reportedAt)
    writer.name("category")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.category)
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReportSummary {
    var id: Int? = null
    var reportedAt: Instant? = null
    var category: String? = null
    while (true) {
      val __name = reader.selectName(RESPONSE_NAMES)
      when (__name) {
        // IntAdapter, unlike the nullable adapters beside it, has no null handling of its own.
        0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
        1 -> reportedAt = ValueScalarAdapter.nullable().fromJson(reader, customScalarAdapters)
        2 -> category = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // missingField throws when no id was read, so a summary holding only reportedAt and category
    // fails. The other two fields stay null when absent.
    @Suppress("UNCHECKED_CAST")
    return ReportSummary(
      id = id ?: missingField(reader, "id"),
      reportedAt = reportedAt,
      category = category
    )
  }

  private val RESPONSE_NAMES = listOf("id", "reportedAt", "category")
}
