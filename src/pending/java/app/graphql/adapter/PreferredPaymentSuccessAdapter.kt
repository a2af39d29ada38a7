package app.graphql.adapter

import app.graphql3.SetPreferredPaymentMethodMutation.*

object PreferredPaymentSuccessAdapter : i6.a_2<Payload> {
    private val fieldNames = listOf("success")

    override fun a(
        reader: m6.f_2,
        customScalarAdapters: i6.z_2,
    ): Payload {
        var success: Boolean? = null
        // A repeated index 0 overwrites success, so the last value read is kept.
        while (reader.x2(fieldNames) == 0) {
            success = i6.b_2.f.a(reader, customScalarAdapters)
        }
        // An unread success takes its value from i6.f_2.a(reader, "success") instead of staying
        // null.
        return Payload(success = success ?: i6.f_2.a(reader, "success"))
    }

    override fun b(
        writer: m6.g_2,
        customScalarAdapters: i6.z_2,
        value: Payload,
    ) {
        write(writer, customScalarAdapters, value)
    }

    fun write(
        writer: m6.g_2,
        customScalarAdapters: i6.z_2,
        value: Payload,
    ) {
        writer.b1("success")
        i6.b_2.f.b(writer, customScalarAdapters, value.success)
    }
}
