package app.graphql.adapter

import app.graphql3.CancelCpoSubscriptionMutation.CancelCpoSubscriptionData
import app.graphql3.CancelCpoSubscriptionMutation.CancelCpoSubscriptionPayload
import i6.a_2
import i6.b_2
import i6.z_2
import m6.g_2

internal object CancelCpoSubscriptionAdapter : a_2<CancelCpoSubscriptionData> {
    private val RESPONSE_NAMES = listOf("cancelCpoSubscription")

    override fun b(writer: g_2, customScalarAdapters: z_2, value: CancelCpoSubscriptionData) {
        writer.b1("cancelCpoSubscription")
        // Write and read use the same wrapping of CancelSubscriptionResultAdapter, so a change on
        // one side must be mirrored on the other.
        b_2.b(b_2.d(CancelSubscriptionResultAdapter)).b(writer, customScalarAdapters, value.cancelCpoSubscription)
    }

    override fun a(reader: m6.f_2, customScalarAdapters: z_2): CancelCpoSubscriptionData {
        var cancelCpoSubscription: CancelCpoSubscriptionPayload? = null
        loop@ while (true) {
            when (reader.x2(RESPONSE_NAMES)) {
                0 -> cancelCpoSubscription =
                    b_2.b(b_2.d(CancelSubscriptionResultAdapter)).a(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // A missing cancelCpoSubscription key leaves the payload null rather than calling
        // i6.f_2.a.
        return CancelCpoSubscriptionData(
            cancelCpoSubscription = cancelCpoSubscription
        )
    }
}
