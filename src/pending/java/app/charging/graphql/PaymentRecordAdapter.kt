package app.charging.graphql

/**
 * @see PaymentFragment.PaymentRecord
 */
object PaymentRecordAdapter : i6.a_2<PaymentFragment.PaymentRecord> {
  private val fieldNames = listOf(
    "pk",
    "status",
    "latestFailureReason"
  )

  override fun a(reader: m6.f_2, customScalarAdapters: i6.z_2): PaymentFragment.PaymentRecord {
    var pk: Int? = null
    var status: String? = null
    var latestFailureReason: String? = null
    while (true) {
      when (reader.x2(fieldNames)) {
        0 -> pk = i6.b_2.k.a(reader, customScalarAdapters)

        1 -> status = i6.b_2.a.a(reader, customScalarAdapters)

        2 -> latestFailureReason = i6.b_2.i.a(reader, customScalarAdapters)

        else -> break
      }
    }
    // status is the only field checked; pk and latestFailureReason may be null, and are read with
    // i6.b_2.k and i6.b_2.i, the members left unchecked in every adapter here.
    if (status == null) {
      i6.f_2.a(reader, "status")
    }
    return PaymentFragment.PaymentRecord(
      pk = pk,
      status = status,
      latestFailureReason = latestFailureReason
    )
  }

  /**
   * Writes keys in fieldNames order, null values included.
   */
  override fun b(writer: m6.g_2, customScalarAdapters: i6.z_2, value: PaymentFragment.PaymentRecord) {
    writer.b1("pk")
    i6.b_2.k.b(writer, customScalarAdapters, value.pk)

    writer.b1("status")
    i6.b_2.a.b(writer, customScalarAdapters, value.status)

    writer.b1("latestFailureReason")
    i6.b_2.i.b(writer, customScalarAdapters, value.latestFailureReason)
  }
}
