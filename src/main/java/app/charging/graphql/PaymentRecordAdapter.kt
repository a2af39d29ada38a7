/*
 * Maps the JSON of a payment record to PaymentFragment.PaymentRecord and back, with status as the
 * one required member. fromJson reads keys in any order into three locals, and toJson writes pk,
 * status and latestFailureReason in that order.
 */
package app.charging.graphql


import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
/**
 * @see PaymentFragment.PaymentRecord
 */
object PaymentRecordAdapter : Adapter<PaymentFragment.PaymentRecord> {
  /**
   * Names are matched by index, 0 for pk through 2 for latestFailureReason, against the branches
   * in fromJson.
   */
  private val fieldNames = listOf(
    "pk",
    "status",
    "latestFailureReason"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaymentFragment.PaymentRecord {
    var pk: Int? = null
    var status: String? = null
    var latestFailureReason: String? = null
    while (true) {
      // Each pass reads one member. For {"status":"X"} the loop takes branch 1 and then ends,
      // leaving pk and latestFailureReason null.
      when (reader.selectName(fieldNames)) {
        0 -> pk = NullableIntAdapter.fromJson(reader, customScalarAdapters)

        1 -> status = StringAdapter.fromJson(reader, customScalarAdapters)

        2 -> latestFailureReason = NullableStringAdapter.fromJson(reader, customScalarAdapters)

        else -> break
      }
    }
    // status is the only field checked; pk and latestFailureReason may be null, and are read with
    // NullableIntAdapter and NullableStringAdapter, the members left unchecked in every adapter here.
    if (status == null) {
      // A record with no status key makes missingField throw, so no PaymentRecord is built from
      // it.
      missingField(reader, "status")
    }
    return PaymentFragment.PaymentRecord(
      pk = pk,
      status = status,
      latestFailureReason = latestFailureReason
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PaymentFragment.PaymentRecord) {
    writer.name("pk")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.pk)

    writer.name("status")
    StringAdapter.toJson(writer, customScalarAdapters, value.status)

    writer.name("latestFailureReason")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.latestFailureReason)
  }
}
