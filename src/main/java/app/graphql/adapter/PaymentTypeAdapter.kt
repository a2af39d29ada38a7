/*
 * Parses and writes PaymentSource, an object whose concrete shape depends on its __typename.
 * fromJson first scans only for __typename. For each type that matches, it rewinds the reader to
 * the start of the object and lets the fragment adapter read the whole object again, so the reader
 * must support rewinding. writeValue writes __typename and then lets each non-null fragment add
 * its fields to the same object, with no field name of its own.
 */
package app.graphql.adapter

import app.graphql3.PaymentQuery.OnReceiptPaymentType
import app.graphql3.PaymentQuery.OnSubscriptionPeriodPaymentType
import app.graphql3.PaymentQuery.PaymentSource
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.possibleTypes

object PaymentTypeAdapter : Adapter<PaymentSource> {
    private val responseNames = listOf(
        "__typename"
    )

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PaymentSource
    ) = writeValue(writer, customScalarAdapters, value)

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaymentSource {
        var typename: String? = null

        while (true) {
            when (reader.selectName(responseNames)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        val pTypename = typename
        // A fragment can't be chosen without __typename, so its absence throws
        // IllegalStateException with this message before any rewind happens.
        check(pTypename != null) { "__typename was not found" }
        var onReceiptPaymentType: OnReceiptPaymentType? = null

        // Matches only when pTypename is ReceiptPaymentType. Each check names a single type, so at
        // most one of the two fragments is filled, and any other typename leaves both null.
        if (possibleTypes("ReceiptPaymentType").evaluate(customScalarAdapters.falseVariables, pTypename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            // The rewind is needed because the selectName loop has already moved past fields that
            // the fragment adapter must read.
            reader.rewind()
            onReceiptPaymentType = ChargingReceiptAdapter.fromJson(reader, customScalarAdapters)
        }
        var onSubscriptionPeriodPaymentType: OnSubscriptionPeriodPaymentType? = null

        if (possibleTypes("SubscriptionPeriodPaymentType").evaluate(customScalarAdapters.falseVariables, pTypename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            reader.rewind()
            onSubscriptionPeriodPaymentType = SubscriptionOfferAdapter2.fromJson(reader, customScalarAdapters)
        }
        return PaymentSource(
            __typename = pTypename,
            onReceiptPaymentType = onReceiptPaymentType,
            onSubscriptionPeriodPaymentType = onSubscriptionPeriodPaymentType,
        )
    }

    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PaymentSource) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        if (value.onReceiptPaymentType != null) {
            ChargingReceiptAdapter.toJson(writer, customScalarAdapters, value.onReceiptPaymentType)
        }
        if (value.onSubscriptionPeriodPaymentType != null) {
            SubscriptionOfferAdapter2.toJson(writer, customScalarAdapters, value.onSubscriptionPeriodPaymentType)
        }
    }
}
