package app.charging.graphql

object CurrencyDetails1Adapter : i6.a_2<PriceFragment.CurrencyDetails1> {
  private val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
  )

  override fun a(reader: m6.f_2, customScalarAdapters: i6.z_2):
      PriceFragment.CurrencyDetails1 {
    // Stays null if __typename is absent, and the return then throws.
    var __typename: String? = null
    while(true) {
      // Any index other than 0 ends the loop, so only __typename is taken here. The fragment reads
      // the rest after the rewind.
      when (reader.x2(RESPONSE_NAMES)) {
        0 -> __typename = i6.b_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }
    // rewind so the fragment adapter reads the same object again
    reader.y()
    val currencyDetailsFragment = PaymentCurrencyAdapter.a(reader, customScalarAdapters)
    // a missing required field throws
    return PriceFragment.CurrencyDetails1(__typename ?: i6.f_2.a(reader, "__typename"),
        currencyDetailsFragment)
  }

  override fun b(
    writer: m6.g_2,
    customScalarAdapters: i6.z_2,
    `value`: PriceFragment.CurrencyDetails1,
  ) {
    writer.b1("__typename")
    i6.b_2.a.b(writer, customScalarAdapters, value.__typename)
    PaymentCurrencyAdapter.b(writer, customScalarAdapters, value.currencyDetailsFragment)
  }
}
