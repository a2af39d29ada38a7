package app.graphql.adapter

import app.graphql3.OrderJuiceCardMutation
import i6.a_2
import i6.b_2
import i6.z_2
import m6.f_2
import m6.g_2

/**
 * Maps the single "success" key of the OrderEjnCard result in both directions.
 */
object SuccessWrapperAdapter: a_2<OrderJuiceCardMutation.OrderEjnCard> {
    private val RESPONSE_NAMES = listOf("success")


    override fun a(reader: f_2, customScalarAdapters: z_2): OrderJuiceCardMutation.OrderEjnCard {
        var success: Boolean? = null
        while (true) {
            when (reader.x2(RESPONSE_NAMES)) {
                // No missing-field check follows, unlike SubmitSuccessAdapter, so an absent
                // "success" yields null.
                0 -> success = b_2.l.a(reader, customScalarAdapters)
                else -> break
            }
        }
        return OrderJuiceCardMutation.OrderEjnCard(success = success)
    }

    override fun b(writer: g_2, customScalarAdapters: z_2, value: OrderJuiceCardMutation.OrderEjnCard) {
        writer.b1("success")
        b_2.l.b(writer, customScalarAdapters, value.success)
    }
}
