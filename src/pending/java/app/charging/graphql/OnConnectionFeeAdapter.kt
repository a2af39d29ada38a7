package app.charging.graphql

object OnConnectionFeeAdapter : i6.a_2<PriceFragment.OnConnectionFee> {
  /**
   * This order fixes each branch index: 0 is currencyDetails and 1 is unitAmount.
   */
  private val RESPONSE_NAMES: List<String> = listOf(
      "currencyDetails",
      "unitAmount"
  )

  override fun a(reader: m6.f_2, customScalarAdapters: i6.z_2):
      PriceFragment.OnConnectionFee {
    // Only unitAmount is checked on return, so currencyDetails may stay null, as its field allows.
    var currencyDetails: PriceFragment.CurrencyDetails3? = null
    var unitAmount: Int? = null
    while(true) {
      when (reader.x2(RESPONSE_NAMES)) {
        // Read and write wrap CurrencyDetails3Adapter the same way, so change both together.
        0 -> currencyDetails = i6.b_2.b(i6.b_2.c(CurrencyDetails3Adapter,
            true)).a(reader, customScalarAdapters)
        1 -> unitAmount = i6.b_2.b.a(reader, customScalarAdapters)
        else -> break
      }
    }
    // a missing required field throws
    return PriceFragment.OnConnectionFee(currencyDetails,
        unitAmount ?: i6.f_2.a(reader, "unitAmount"))
  }

  override fun b(
    writer: m6.g_2,
    customScalarAdapters: i6.z_2,
    `value`: PriceFragment.OnConnectionFee,
  ) {
    writer.b1("currencyDetails")
    i6.b_2.b(i6.b_2.c(CurrencyDetails3Adapter,
        true)).b(writer, customScalarAdapters, value.currencyDetails)
    writer.b1("unitAmount")
    i6.b_2.b.b(writer, customScalarAdapters, value.unitAmount)
  }
}
