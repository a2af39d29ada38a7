/*
 * Converts a receipt's billing component between JSON and PaymentQuery.BillingComponent. fromJson
 * collects the four fields in any order and requires all of them. The currency object is buffered,
 * because its adapter reads __typename and then rewinds so CurrencyAdapter can read the same
 * object. toJson writes the fields in the order of RESPONSE_NAMES.
 */
package app.graphql.adapter

import app.adapter.UrlAdapter
import app.charging.graphql.CurrencyAdapter
import app.graphql2.ChargingBillingComponentComponentTypeChoices
import app.graphql3.PaymentQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import java.math.BigDecimal

/**
 * One billing component of a receipt: its type, gross and tax amounts and its currency (read with
 * the PaymentCurrency fragment). Every field is required.
 */
object PriceComponentAdapter : Adapter<PaymentQuery.BillingComponent> {
    /**
     * selectName returns the index of each name in this list, so the when branches below depend on
     * this order.
     */
    private val RESPONSE_NAMES = listOf("componentType", "grossAmount", "taxAmount", "currency")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaymentQuery.BillingComponent {
        var componentType: ChargingBillingComponentComponentTypeChoices? = null
        var grossAmount: BigDecimal? = null
        var taxAmount: BigDecimal? = null
        var currency: PaymentQuery.Currency1? = null
        // Keys may arrive in any order; each known key sets its variable, and unknown keys are
        // skipped until selectName returns -1.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> componentType = UrlAdapter.fromJson(reader, customScalarAdapters)
                1 -> grossAmount = BigDecimalAdapter.fromJson(reader, customScalarAdapters)
                2 -> taxAmount = BigDecimalAdapter.fromJson(reader, customScalarAdapters)
                // obj(true) buffers the whole currency object; without it, the rewind() in
                // BillingCurrencyAdapter could not return to the object's start.
                3 -> currency = BillingCurrencyAdapter.obj(true).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The arguments are checked in order, so when several fields are missing, missingField
        // names the first, e.g. grossAmount before taxAmount.
        return PaymentQuery.BillingComponent(
            componentType = componentType ?: missingField(reader, "componentType"),
            grossAmount = grossAmount ?: missingField(reader, "grossAmount"),
            taxAmount = taxAmount ?: missingField(reader, "taxAmount"),
            currency = currency ?: missingField(reader, "currency"),
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PaymentQuery.BillingComponent) {
        writer.name("componentType")
        UrlAdapter.toJson(writer, customScalarAdapters, value.componentType)
        writer.name("grossAmount")
        BigDecimalAdapter.toJson(writer, customScalarAdapters, value.grossAmount)
        writer.name("taxAmount")
        BigDecimalAdapter.toJson(writer, customScalarAdapters, value.taxAmount)
        writer.name("currency")
        BillingCurrencyAdapter.obj(true).toJson(writer, customScalarAdapters, value.currency)
    }

    /** A billing component's currency: __typename, then the PaymentCurrency fragment read again from the object's start. */
    private object BillingCurrencyAdapter : Adapter<PaymentQuery.Currency1> {
        private val NAMES = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaymentQuery.Currency1 {
            var typename: String? = null
            while (true) {
                when (reader.selectName(NAMES)) {
                    0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // rewind() goes back to the start of the buffered object, so CurrencyAdapter also sees
            // keys already passed while searching for __typename.
            reader.rewind()
            val paymentCurrency = CurrencyAdapter.fromJson(reader, customScalarAdapters)
            // The __typename check comes after the fragment read, so a response without __typename
            // still goes through CurrencyAdapter first.
            return PaymentQuery.Currency1(typename ?: missingField(reader, "__typename"), paymentCurrency)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PaymentQuery.Currency1) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // No name is written before the fragment: CurrencyAdapter writes its own fields into
            // the same object as __typename.
            CurrencyAdapter.toJson(writer, customScalarAdapters, value.paymentCurrency)
        }
    }
}
