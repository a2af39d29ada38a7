package app.graphql.adapter

import app.graphql3.AllPaymentsQuery
import i6.Adapter
import i6.Adapters
import i6.Assertions
import i6.CustomScalarAdapters
import m6.JsonReader
import m6.JsonWriter

/**
 * hasNextPage is required, so an object without it fails to parse.
 */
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
    while (true) {
      when (reader.selectName(NAMES)) {
        // The non-null BooleanAdapter is used here, matching the required check below.
        0 -> _hasNextPage = Adapters.BooleanAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    val hasNextPage = _hasNextPage
    if (hasNextPage == null) {
      // Never returns, so hasNextPage reaches the constructor as a non-null Boolean.
      Assertions.missingField(reader, "hasNextPage")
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
    Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
  }
}
