package app.graphql.adapter

import app.data.latlng.ValueScalarAdapter
import app.graphql3.CancelCpoSubscriptionMutation.CancelCpoSubscriptionPayload
import i6.a_2
import i6.b_2
import i6.z_2
import m6.g_2
import sq.h_2

internal object CancelSubscriptionResultAdapter : a_2<CancelCpoSubscriptionPayload> {
    /**
     * Positions here are the indexes matched in the reader loop: 0 is success, 1 is
     * terminationTime.
     */
    private val RESPONSE_NAMES = listOf("success", "terminationTime")

    override fun b(writer: g_2, customScalarAdapters: z_2, value: CancelCpoSubscriptionPayload) {
        writer.b1("success")
        b_2.l.b(writer, customScalarAdapters, value.success)
        writer.b1("terminationTime")
        b_2.b(ValueScalarAdapter).b(writer, customScalarAdapters, value.terminationTime)
    }

    override fun a(reader: m6.f_2, customScalarAdapters: z_2): CancelCpoSubscriptionPayload {
        var success: Boolean? = null
        var terminationTime: h_2? = null
        loop@ while (true) {
            when (reader.x2(RESPONSE_NAMES)) {
                0 -> success = b_2.l.a(reader, customScalarAdapters)
                1 -> terminationTime =
                    b_2.b(ValueScalarAdapter).a(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Neither field has a fallback, so either may be null. terminationTime goes through
        // ValueScalarAdapter wrapped by b_2.b on both write and read.
        return CancelCpoSubscriptionPayload(
            success = success,
            terminationTime = terminationTime
        )
    }
}
