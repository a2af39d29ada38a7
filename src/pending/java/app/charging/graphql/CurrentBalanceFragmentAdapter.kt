package app.charging.graphql

internal object CurrentBalanceFragmentAdapter : i6.a_2<CurrentBalanceFragment> {
    private val RESPONSE_NAMES: List<String> = listOf<String>(
            "currentBalance"
    )

    /**
     * currentBalance is the only key and is required. Its amount and currency are checked in turn
     * by MoneyAdapter.
     */
    override fun a(reader: m6.f_2, customScalarAdapters: i6.z_2): CurrentBalanceFragment {
        var currentBalance: CurrentBalanceFragment.CurrentBalance? = null
        loop@ while (true) {
            when (reader.x2(RESPONSE_NAMES)) {
                0 -> currentBalance = i6.b_2.c(MoneyAdapter, false).a(
                        reader, customScalarAdapters)
                else -> break@loop
            }
        }
        if (currentBalance == null) {
            i6.f_2.a(reader, "currentBalance")
        }

        return CurrentBalanceFragment(
                currentBalance = currentBalance
        )
    }

    override fun b(writer: m6.g_2, customScalarAdapters: i6.z_2, value: CurrentBalanceFragment) {
        writer.b1("currentBalance")
        // Uses the same MoneyAdapter wrapping as the reader, so reading and writing stay
        // symmetric.
        i6.b_2.c(MoneyAdapter, false).b(writer, customScalarAdapters, value.currentBalance)
    }
}
