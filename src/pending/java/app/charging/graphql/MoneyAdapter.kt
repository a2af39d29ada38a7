package app.charging.graphql

import java.math.BigDecimal

/**
 * Both keys are required, matching the non-null amount and currency of CurrentBalance.
 */
internal object MoneyAdapter : i6.a_2<CurrentBalanceFragment.CurrentBalance> {
    private val RESPONSE_NAMES = listOf("amount", "currency")

    override fun a(
        reader: m6.f_2,
        customScalarAdapters: i6.z_2
    ): CurrentBalanceFragment.CurrentBalance {
        var amount: BigDecimal? = null
        var currency: String? = null
        loop@ while (true) {
            when (reader.x2(RESPONSE_NAMES)) {
                // amount is read through g6.a_2.a rather than one of the i6.b_2 adapters. b writes
                // it through the same object, so the two must change together.
                0 -> amount = g6.a_2.a.a(
                    reader,
                    customScalarAdapters
                )
                1 -> currency = i6.b_2.a.a(
                    reader,
                    customScalarAdapters
                )
                else -> break@loop
            }
        }
        if (amount == null) {
            i6.f_2.a(reader, "amount")
        }

        if (currency == null) {
            i6.f_2.a(reader, "currency")
        }

        return CurrentBalanceFragment.CurrentBalance(
            amount = amount,
            currency = currency
        )
    }

    override fun b(
        writer: m6.g_2,
        customScalarAdapters: i6.z_2,
        value: CurrentBalanceFragment.CurrentBalance
    ) {
        writer.b1("amount")
        g6.a_2.a.d(
            writer, customScalarAdapters, value
                .amount
        )

        writer.b1("currency")
        i6.b_2.a.b(
            writer, customScalarAdapters, value.currency
        )
    }
}
