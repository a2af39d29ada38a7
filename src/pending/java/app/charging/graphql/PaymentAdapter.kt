package app.charging.graphql

/**
 * @see PaymentFragment
 */
object PaymentAdapter : i6.a_2<PaymentFragment> {
  /**
   * Indices 0..5 follow this list's order; the when branches in a and the key order in b both
   * depend on it.
   */
  private val fieldNames = listOf(
    "id",
    "pk",
    "currency",
    "grossAmount",
    "paymentSource",
    "paymentRecord"
  )

  override fun a(reader: m6.f_2, customScalarAdapters: i6.z_2): PaymentFragment {
    var id: String? = null
    var pk: Int? = null
    var currency: PaymentFragment.Currency2? = null
    var grossAmount: Int? = null
    var paymentSource: PaymentFragment.PaymentSource? = null
    var paymentRecord: PaymentFragment.PaymentRecord? = null
    while (true) {
      when (reader.x2(fieldNames)) {
        0 -> id = i6.b_2.a.a(reader, customScalarAdapters)

        1 -> pk = i6.b_2.b.a(reader, customScalarAdapters)

        2 -> currency = i6.b_2.d(CurrencyDetailsAdapter2, false, 1, null).a(reader, customScalarAdapters)

        3 -> grossAmount = i6.b_2.b.a(reader, customScalarAdapters)

        // buffered object adapter
        4 -> paymentSource = i6.b_2.c(PaymentMethodAdapter, true).a(reader, customScalarAdapters)

        // paymentRecord is the only field here wrapped by i6.b_2.b and the only nested object not
        // null-checked below, so it can be null in the result.
        5 -> paymentRecord = i6.b_2.b(i6.b_2.d(PaymentRecordAdapter, false, 1, null)).a(reader, customScalarAdapters)

        else -> break
      }
    }
    // id, pk, currency, grossAmount and paymentSource are checked; pk here is read with i6.b_2.b,
    // unlike the pk of PaymentRecord and Operator, which use i6.b_2.k and stay unchecked.
    if (id == null) {
      i6.f_2.a(reader, "id")
    }
    if (pk == null) {
      i6.f_2.a(reader, "pk")
    }
    if (currency == null) {
      i6.f_2.a(reader, "currency")
    }
    if (grossAmount == null) {
      i6.f_2.a(reader, "grossAmount")
    }
    if (paymentSource == null) {
      i6.f_2.a(reader, "paymentSource")
    }
    return PaymentFragment(
      id = id,
      pk = pk,
      currency = currency,
      grossAmount = grossAmount,
      paymentSource = paymentSource,
      paymentRecord = paymentRecord
    )
  }

  override fun b(writer: m6.g_2, customScalarAdapters: i6.z_2, value: PaymentFragment) {
    writer.b1("id")
    i6.b_2.a.b(writer, customScalarAdapters, value.id)

    writer.b1("pk")
    i6.b_2.b.b(writer, customScalarAdapters, value.pk)

    writer.b1("currency")
    i6.b_2.d(CurrencyDetailsAdapter2, false, 1, null).b(writer, customScalarAdapters, value.currency)

    writer.b1("grossAmount")
    i6.b_2.b.b(writer, customScalarAdapters, value.grossAmount)

    writer.b1("paymentSource")
    i6.b_2.c(PaymentMethodAdapter, true).b(writer, customScalarAdapters, value.paymentSource)

    writer.b1("paymentRecord")
    i6.b_2.b(i6.b_2.d(PaymentRecordAdapter, false, 1, null)).b(writer, customScalarAdapters, value.paymentRecord)
  }
}
