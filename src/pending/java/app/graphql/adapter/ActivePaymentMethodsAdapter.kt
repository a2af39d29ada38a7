package app.graphql.adapter

import app.graphql3.AllPaymentMethodsQuery
import i6.Adapters
import i6.CustomScalarAdapters
import m6.JsonReader
import m6.JsonWriter
import i6.Adapter

object ActivePaymentMethodsAdapter : Adapter<AllPaymentMethodsQuery.AllPaymentMethodsData> {
    private val RESPONSE_NAMES = listOf("activePaymentMethods")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AllPaymentMethodsQuery.AllPaymentMethodsData {
        var rawActivePaymentMethods: List<AllPaymentMethodsQuery.ActivePaymentMethod?>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The list and each item may be null. Items go through PaymentMethodAdapter, which
                // rewinds the reader, and obj is given true for that case.
                0 -> rawActivePaymentMethods = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(PaymentMethodAdapter, true)))).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // An absent "activePaymentMethods" leaves rawActivePaymentMethods null.
        return AllPaymentMethodsQuery.AllPaymentMethodsData(
          rawActivePaymentMethods = rawActivePaymentMethods
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AllPaymentMethodsQuery.AllPaymentMethodsData) {
        writer.name("activePaymentMethods")
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(PaymentMethodAdapter, true)))).toJson(writer, customScalarAdapters, value.rawActivePaymentMethods)
    }
}
