/*
 * Parses and writes ReceiptCurrency, which pairs a __typename with a currency fragment read from
 * the same JSON object. fromJson scans for __typename, rewinds to the start of the object and
 * hands the whole object to CurrencyAdapter, so the reader must support rewinding. writeValue
 * writes __typename and then lets CurrencyAdapter add its fields to the same object.
 */
package app.graphql.adapter

import app.charging.graphql.CurrencyAdapter
import app.graphql3.PaymentQuery.ReceiptCurrency
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object TypedFragmentAdapter2 : Adapter<ReceiptCurrency> {
    private val responseNames = listOf(
        "__typename"
    )

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ReceiptCurrency
    ) = writeValue(writer, customScalarAdapters, value)

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReceiptCurrency {
        var typename: String? = null
        while (true) {
            when (reader.selectName(responseNames)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The rewind always happens, so the fragment is parsed whether or not __typename was
        // found.
        reader.rewind()
        val paymentCurrency = CurrencyAdapter.fromJson(reader, customScalarAdapters)
        // This check runs after the fragment is parsed, so an error from CurrencyAdapter shows up
        // before a missing __typename does. missingField throws, which lets typename be passed on
        // as non-null below.
        if (typename == null) {
            missingField(reader, "__typename")
        }
        return ReceiptCurrency(
            __typename = typename,
            paymentCurrency = paymentCurrency,
        )
    }

    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReceiptCurrency) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        CurrencyAdapter.toJson(writer, customScalarAdapters, value.paymentCurrency)
    }
}
