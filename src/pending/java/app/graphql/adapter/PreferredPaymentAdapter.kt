package app.graphql.adapter

import app.graphql3.SetPreferredPaymentMethodMutation.*

object PreferredPaymentAdapter : i6.a_2<Data> {
    private val fieldNames = listOf("makePaymentMethodPreferred")

    override fun a(
        reader: m6.f_2,
        customScalarAdapters: i6.z_2,
    ): Data {
        var makePaymentMethodPreferred: Payload? = null
        while (reader.x2(fieldNames) == 0) {
            // A repeated index 0 overwrites the previous payload, so the last one read is kept.
            makePaymentMethodPreferred = i6.b_2.b(i6.b_2.d(PreferredPaymentSuccessAdapter)).a(reader, customScalarAdapters)
        }
        // makePaymentMethodPreferred has no fallback, so a response without it gives a Data
        // holding null.
        return Data(makePaymentMethodPreferred = makePaymentMethodPreferred)
    }

    override fun b(
        writer: m6.g_2,
        customScalarAdapters: i6.z_2,
        value: Data,
    ) {
        write(writer, customScalarAdapters, value)
    }

    fun write(
        writer: m6.g_2,
        customScalarAdapters: i6.z_2,
        value: Data,
    ) {
        writer.b1("makePaymentMethodPreferred")
        i6.b_2.b(i6.b_2.d(PreferredPaymentSuccessAdapter)).b(writer, customScalarAdapters, value.makePaymentMethodPreferred)
    }
}
