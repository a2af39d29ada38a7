package app.charging.graphql

import app.charging.graphql.SessionFragment.ApproxSpend

object ApproxSpendAdapter : i6.a_2<ApproxSpend> {
  /**
   * Index order matters: the read loop maps 0 to amount and 1 to currency.
   */
  private val RESPONSE_NAMES: List<String> = listOf("amount", "currency")

  override fun a(reader: m6.f_2, customScalarAdapters: i6.z_2):
      ApproxSpend {
    var amount: java.math.BigDecimal? = null
    var currency: String? = null
    while (true) {
      // Any result other than these two indexes ends the loop.
      when (reader.x2(RESPONSE_NAMES)) {
        0 -> amount = g6.a_2.a.a(reader, customScalarAdapters)
        1 -> currency = i6.b_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }
    // Reports the missing field and does not return
    if (amount == null) i6.f_2.a(reader, "amount")
    if (currency == null) i6.f_2.a(reader, "currency")
    // Both checks above stop on null, so neither field is null here.
    return ApproxSpend(
      amount = amount,
      currency = currency
    )
  }

  override fun b(
    writer: m6.g_2,
    customScalarAdapters: i6.z_2,
    value: ApproxSpend
  ) {
    writer.b1("amount")
    g6.a_2.a.d(writer, customScalarAdapters, value.amount)
    writer.b1("currency")
    i6.b_2.a.b(writer, customScalarAdapters, value.currency)
  }
}
