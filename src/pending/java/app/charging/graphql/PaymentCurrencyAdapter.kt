package app.charging.graphql

/**
 * Reads and writes CurrencyDetails with the three keys in RESPONSE_NAMES. All three are required
 * on read.
 */
object PaymentCurrencyAdapter: i6.a_2<CurrencyDetails> {
    private val RESPONSE_NAMES = listOf("minorUnitConversion", "isoCode", "decimalDigits")

    override fun a(reader: m6.f_2, customScalarAdapters: i6.z_2): CurrencyDetails {
        var minorUnitConversion: Int? = null
        var isoCode: String? = null
        var decimalDigits: Int? = null
        loop@ while (true) {
            // Each branch number is the position of its key in RESPONSE_NAMES, so reordering or
            // adding a key means renumbering these branches. Any other value ends the loop.
            when (reader.x2(RESPONSE_NAMES)) {
                0 -> minorUnitConversion = i6.b_2.b.a(reader, customScalarAdapters)
                1 -> isoCode = i6.b_2.a.a(reader, customScalarAdapters)
                2 -> decimalDigits = i6.b_2.b.a(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        if (minorUnitConversion == null) {
            i6.f_2.a(reader, "minorUnitConversion")
        }
        if (isoCode == null) {
            i6.f_2.a(reader, "isoCode")
        }
        if (decimalDigits == null) {
            i6.f_2.a(reader, "decimalDigits")
        }
        return CurrencyDetails(
            minorUnitConversion = minorUnitConversion,
            isoCode = isoCode,
            decimalDigits = decimalDigits
        )
    }

    override fun b(writer: m6.g_2, customScalarAdapters: i6.z_2, value: CurrencyDetails) {
        writer.b1("minorUnitConversion")
        i6.b_2.b.b(writer, customScalarAdapters, value.minorUnitConversion)

        writer.b1("isoCode")
        i6.b_2.a.b(writer, customScalarAdapters, value.isoCode)

        writer.b1("decimalDigits")
        i6.b_2.b.b(writer, customScalarAdapters, value.decimalDigits)

    }
}
