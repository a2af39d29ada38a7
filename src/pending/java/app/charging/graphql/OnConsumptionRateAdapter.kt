package app.charging.graphql

object OnConsumptionRateAdapter : i6.a_2<PriceFragment.OnConsumptionRate> {
  /**
   * This order fixes each branch index: 0 is currencyDetails, 1 is unitAmount and 2 is perUnit.
   */
  private val RESPONSE_NAMES: List<String> = listOf(
      "currencyDetails",
      "unitAmount",
      "perUnit"
  )

  override fun a(reader: m6.f_2, customScalarAdapters: i6.z_2):
      PriceFragment.OnConsumptionRate {
    // Only unitAmount and perUnit are checked on return, so currencyDetails may stay null.
    var currencyDetails: PriceFragment.CurrencyDetails? = null
    var unitAmount: Int? = null
    var perUnit: String? = null
    while(true) {
      when (reader.x2(RESPONSE_NAMES)) {
        // Read and write wrap CurrencyDetailsAdapter the same way, so change both together.
        0 -> currencyDetails = i6.b_2.b(i6.b_2.c(CurrencyDetailsAdapter,
            true)).a(reader, customScalarAdapters)
        1 -> unitAmount = i6.b_2.b.a(reader, customScalarAdapters)
        2 -> perUnit = i6.b_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }
    // a missing required field throws
    return PriceFragment.OnConsumptionRate(currencyDetails,
        unitAmount ?: i6.f_2.a(reader, "unitAmount"),
        perUnit ?: i6.f_2.a(reader, "perUnit"))
  }

  override fun b(
    writer: m6.g_2,
    customScalarAdapters: i6.z_2,
    `value`: PriceFragment.OnConsumptionRate,
  ) {
    writer.b1("currencyDetails")
    i6.b_2.b(i6.b_2.c(CurrencyDetailsAdapter,
        true)).b(writer, customScalarAdapters, value.currencyDetails)
    writer.b1("unitAmount")
    i6.b_2.b.b(writer, customScalarAdapters, value.unitAmount)
    writer.b1("perUnit")
    i6.b_2.a.b(writer, customScalarAdapters, value.perUnit)
  }
}
