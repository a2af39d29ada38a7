package app.graphql3

import app.graphql.IacEventQuery
import app.graphql.adapter.IacEventAdapter
import app.graphql.adapter.LocationPkInputAdapter
import app.graphql2.SessionStatus
import app.graphql2.SubscriptionFields
import i6.U_2
import i6.Z_2
import i6.a_2
import i6.d
import i6.q_2
import i6.z_2
import java.math.BigDecimal
import m6.g_2
import sq.h_2

/**
 * pk fills the required $pk: Int! and is the only value compared by equals.
 */
data class RenneLioEventsSubscription(val pk: Int) : Z_2<RenneLioEventsSubscription.Data> {
    // Response adapter
    override fun a(): a_2<Data> {
        return IacEventAdapter.d()
    }

    // Operation id
    override fun b(): String {
        return "8c5f61f18cd157d33da5e0951269d30b3d643e0028f21067334a6b07784ee9af"
    }

    // Operation document
    override fun c(): String {
        return document()
    }

    // Variable serialization
    override fun d(
        writer: g_2,
        customScalarAdapters: z_2,
        withDefaultValues: Boolean
    ) {
        LocationPkInputAdapter.write(writer, this, customScalarAdapters, withDefaultValues)
    }

    // Root field with its selections
    override fun e(): q_2 {
        // Uses the subscription root type, matching the "subscription" keyword in document().
        return q_2.a_2("data", SubscriptionFields.subscriptionType)
            .d(IacEventQuery.selections)
            .b()
    }

    data class Data(
        val iacEvent: IacEvent?
    ) : U_2.a_2

    /**
     * kwh and soc may be null on any event, while status, duration and updatedAt are always
     * present.
     */
    data class IacEvent(
        val status: SessionStatus,
        val kwh: BigDecimal?,
        val duration: Int,
        val updatedAt: h_2,
        val soc: BigDecimal?,
        val approxSpend: ApproxSpend?
    )

    /**
     * amount is a BigDecimal, so decimal values stay exact. currency is a plain string and is not
     * checked here.
     */
    data class ApproxSpend(
        val amount: BigDecimal,
        val currency: String
    )

    // Operation name
    override fun f(): String {
        return "RenneLioEvents"
    }

    companion object {
        fun document(): String {
            return "subscription RenneLioEvents(\$pk: Int!) { iacEvent(pk: \$pk) { status kwh duration updatedAt soc approxSpend { amount currency } } }"
        }
    }
}
