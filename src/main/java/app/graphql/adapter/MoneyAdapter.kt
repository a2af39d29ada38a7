/*
 * Converts a spend object from the events subscription, which pairs a decimal amount with a
 * currency string. The amount goes through BigDecimalAdapter, so it is held as a BigDecimal rather
 * than a floating-point number.
 */
package app.graphql.adapter

import app.graphql3.RenneLioEventsSubscription.ApproxSpend
import app.graphql.adapter.BigDecimalAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import java.math.BigDecimal

object MoneyAdapter : Adapter<ApproxSpend> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ApproxSpend {
        var amount: BigDecimal? = null
        var currency: String? = null
        // Keys may arrive in either order, since amount-first and currency-first both fill the
        // same two locals. A name outside KEYS ends the loop.
        while(true) {
            when (reader.selectName(KEYS)) {
                0 -> amount = BigDecimalAdapter.fromJson(reader, customScalarAdapters)
                1 -> currency = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Both fields are required. An object with only amount fails on currency. One with neither
        // fails on amount, because that check runs first.
        if (amount == null) {
            missingField(reader, "amount")
        }
        if (currency == null) {
            missingField(reader, "currency")
        }
        return ApproxSpend(
            amount = amount!!,
            currency = currency!!
        )
    }

    /**
     * toJson always emits amount and then currency, so the written order is fixed even when the
     * parsed input used the other order.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ApproxSpend) {
        writer.name("amount")
        BigDecimalAdapter.toJson(writer, customScalarAdapters, value.amount)
        writer.name("currency")
        StringAdapter.toJson(writer, customScalarAdapters, value.currency)
    }

    private val KEYS: List<String> = listOf("amount", "currency")
}
