/*
 * Converts the payment record nested in a PaymentQuery payment. Only status is required: pk and
 * latestFailureReason go through nullable adapters and may be absent or null, while a missing
 * status makes fromJson throw. write emits all three fields, nulls included.
 */
package app.graphql.adapter


import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.missingField
import app.graphql3.PaymentQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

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
        // NullableIntAdapter accepts a JSON null, so pk ends up null both when the key is absent
        // and when its value is null.
        0 -> _pk = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        1 -> _status = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> _latestFailureReason = NullableStringAdapter.fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    val status = _status
    if (status == null) {
      // Only status is checked here. Because missingField does not return, status can be passed as
      // non-null below.
      missingField(reader, "status")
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
    writer.name("pk")
    // The nullable adapters write JSON null for null values, so write always emits all three keys.
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.pk)

    writer.name("status")
    StringAdapter.toJson(writer, customScalarAdapters, value.status)

    writer.name("latestFailureReason")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.latestFailureReason)
  }
}
