package app.charging.graphql


import app.graphql.adapter.BigDecimalAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import java.math.BigDecimal

/**
 * Both keys are required, matching the non-null amount and currency of CurrentBalance.
 */
internal object MoneyAdapter : Adapter<CurrentBalanceFragment.CurrentBalance> {
    private val RESPONSE_NAMES = listOf("amount", "currency")

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): CurrentBalanceFragment.CurrentBalance {
        var amount: BigDecimal? = null
        var currency: String? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // amount is read through BigDecimalAdapter.a rather than one of the i6.b_2 adapters. b writes
                // it through the same object, so the two must change together.
                0 -> amount = BigDecimalAdapter.fromJson(
                    reader,
                    customScalarAdapters
                )
                1 -> currency = StringAdapter.fromJson(
                    reader,
                    customScalarAdapters
                )
                else -> break@loop
            }
        }
        if (amount == null) {
            missingField(reader, "amount")
        }

        if (currency == null) {
            missingField(reader, "currency")
        }

        return CurrentBalanceFragment.CurrentBalance(
            amount = amount,
            currency = currency
        )
    }

    override fun toJson(writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CurrentBalanceFragment.CurrentBalance
    ) {
        writer.name("amount")
        BigDecimalAdapter.toJson(
            writer, customScalarAdapters, value
                .amount
        )

        writer.name("currency")
        StringAdapter.toJson(
            writer, customScalarAdapters, value.currency
        )
    }
}
