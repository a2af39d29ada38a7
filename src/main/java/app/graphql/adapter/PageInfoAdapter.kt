/*
 * Converts the pagination info of AllPaymentsQuery, a single required Boolean, between JSON and
 * AllPaymentsQuery.PageInfo. toJson forwards to write, which emits only the field and not the
 * braces.
 */
package app.graphql.adapter


import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.missingField
import app.graphql3.AllPaymentsQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object PageInfoAdapter : Adapter<AllPaymentsQuery.PageInfo> {
  private val NAMES: List<String> = listOf(
    "hasNextPage"
  )

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: AllPaymentsQuery.PageInfo,
  ) {
    write(writer, customScalarAdapters, value)
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AllPaymentsQuery.PageInfo {
    var _hasNextPage: Boolean? = null
    // Only "hasNextPage" maps to index 0, and the loop stops once no further name from NAMES is
    // found.
    while (true) {
      when (reader.selectName(NAMES)) {
        0 -> _hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    val hasNextPage = _hasNextPage
    // A missing or null hasNextPage throws through missingField rather than defaulting to false.
    // Because missingField never returns, hasNextPage is a plain Boolean below.
    if (hasNextPage == null) {
      missingField(reader, "hasNextPage")
    }
    return AllPaymentsQuery.PageInfo(
      hasNextPage = hasNextPage
    )
  }

  fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: AllPaymentsQuery.PageInfo,
  ) {
    writer.name("hasNextPage")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
  }
}
