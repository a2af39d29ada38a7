package app.graphql.adapter

import app.graphql3.PaymentQuery
import i6.Adapter
import i6.Adapters
import i6.Assertions
import i6.CustomScalarAdapters
import m6.JsonReader
import m6.JsonWriter

/**
 * Only status is required. pk and latestFailureReason may be missing or null.
 */
object PaymentRecordAdapter : Adapter<PaymentQuery.PaymentRecord> {
  private val NAMES: List<String> = listOf(
    "pk",
    "status",
    "latestFailureReason"
  )

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PaymentQuery.PaymentRecord,
  ) {
    write(writer, customScalarAdapters, value)
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PaymentQuery.PaymentRecord {
    var _pk: Int? = null
    var _status: String? = null
    var _latestFailureReason: String? = null
    while (true) {
      when (reader.selectName(NAMES)) {
        // Unlike pk in PaymentAdapter2, this pk may be null, so NullableIntAdapter is used.
        0 -> _pk = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
        1 -> _status = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> _latestFailureReason = Adapters.NullableStringAdapter.fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    val status = _status
    if (status == null) {
      // Never returns, so status is passed below as non-null.
      Assertions.missingField(reader, "status")
    }
    return PaymentQuery.PaymentRecord(
      pk = _pk,
      status = status,
      latestFailureReason = _latestFailureReason
    )
  }

  fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PaymentQuery.PaymentRecord,
  ) {
    // pk is written even when null, so all three keys always appear.
    writer.name("pk")
    Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.pk)

    writer.name("status")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.status)

    writer.name("latestFailureReason")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.latestFailureReason)
  }
}
