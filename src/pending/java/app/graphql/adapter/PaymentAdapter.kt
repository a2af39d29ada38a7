package app.graphql.adapter

import app.graphql3.PaymentQuery
import i6.Adapters
import i6.CustomScalarAdapters
import m6.JsonReader
import m6.JsonWriter
import i6.Adapter

/**
 * Reads and writes the single "payment" field; the nested object goes through PaymentAdapter2.
 */
object PaymentAdapter : Adapter<PaymentQuery.Data> {
    private val RESPONSE_NAMES = listOf("payment")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaymentQuery.Data {
        var payment: PaymentQuery.Payment? = null
        while (true) {
            // The first result other than 0 returns at once, so an absent "payment" leaves it null
            // and nothing fails.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> payment = Adapters.nullable(Adapters.obj(PaymentAdapter2)).fromJson(reader, customScalarAdapters)
                else -> return PaymentQuery.Data(payment)
            }
        }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PaymentQuery.Data) {
        writer.name("payment")
        Adapters.nullable(Adapters.obj(PaymentAdapter2)).toJson(writer, customScalarAdapters, value.payment)
    }
}
