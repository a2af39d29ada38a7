package app.graphql.adapter

import app.graphql3.PaymentQuery.Operator1
import app.graphql3.PaymentQuery.SubscriptionMembership
import app.graphql3.PaymentQuery.SubscriptionOffer
import i6.a_2
import i6.b_2
import i6.z_2
import java.math.BigDecimal
import m6.g_2

/**
 * Maps a SubscriptionOffer to and from nine fields. Both the write order and the read indexes
 * follow RESPONSE_NAMES.
 */
object OfferDetailsAdapter : a_2<SubscriptionOffer> {
    /**
     * Each name's position is the number its branch matches in the reader loop, so reordering or
     * inserting a name means renumbering those branches.
     */
    private val RESPONSE_NAMES = listOf("id", "pk", "currencyCode", "netFee", "grossFee", "taxRate", "operator", "shortOfferSummary", "subscriptionMembership")

    override fun b(writer: g_2, customScalarAdapters: z_2, value: SubscriptionOffer) {
        writer.b1("id")
        b_2.a.b(writer, customScalarAdapters, value.id)
        writer.b1("pk")
        b_2.b.b(writer, customScalarAdapters, value.pk)
        writer.b1("currencyCode")
        b_2.a.b(writer, customScalarAdapters, value.currencyCode)
        writer.b1("netFee")
        g6.a_2.d(writer, customScalarAdapters, value.netFee)
        writer.b1("grossFee")
        g6.a_2.d(writer, customScalarAdapters, value.grossFee)
        writer.b1("taxRate")
        // taxRate and subscriptionMembership get an extra b_2.b wrapper. They are also the only
        // fields built without a fallback, so either may be null.
        b_2.b(g6.a_2).b(writer, customScalarAdapters, value.taxRate)
        writer.b1("operator")
        b_2.d(ChargingNetworkAdapter).b(writer, customScalarAdapters, value.operator)
        writer.b1("shortOfferSummary")
        b_2.a.b(writer, customScalarAdapters, value.shortOfferSummary)
        writer.b1("subscriptionMembership")
        b_2.b(b_2.d(PkPeriodEndAdapter)).b(writer, customScalarAdapters, value.subscriptionMembership)
    }

    override fun a(reader: m6.f_2, customScalarAdapters: z_2): SubscriptionOffer {
        var id: String? = null
        var pk: Int? = null
        var currencyCode: String? = null
        var netFee: BigDecimal? = null
        var grossFee: BigDecimal? = null
        var taxRate: BigDecimal? = null
        var operator: Operator1? = null
        var shortOfferSummary: String? = null
        var subscriptionMembership: SubscriptionMembership? = null
        // Any result from x2 outside 0..8 ends the loop. A name read twice keeps its last value.
        loop@ while (true) {
            when (reader.x2(RESPONSE_NAMES)) {
                0 -> id = b_2.a.a(reader, customScalarAdapters)
                1 -> pk = b_2.b.a(reader, customScalarAdapters)
                2 -> currencyCode = b_2.a.a(reader, customScalarAdapters)
                3 -> netFee = g6.a_2.a(reader, customScalarAdapters)
                4 -> grossFee = g6.a_2.a(reader, customScalarAdapters)
                5 -> taxRate = b_2.b(g6.a_2).a(reader, customScalarAdapters)
                6 -> operator = b_2.d(ChargingNetworkAdapter).a(reader, customScalarAdapters)
                7 -> shortOfferSummary = b_2.a.a(reader, customScalarAdapters)
                8 -> subscriptionMembership =
                    b_2.b(b_2.d(PkPeriodEndAdapter)).a(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Every other field that was never read goes to i6.f_2.a with its name rather than staying
        // null.
        return SubscriptionOffer(
            id = id ?: i6.f_2.a(reader, "id"),
            pk = pk ?: i6.f_2.a(reader, "pk"),
            currencyCode = currencyCode ?: i6.f_2.a(reader, "currencyCode"),
            netFee = netFee ?: i6.f_2.a(reader, "netFee"),
            grossFee = grossFee ?: i6.f_2.a(reader, "grossFee"),
            taxRate = taxRate,
            operator = operator ?: i6.f_2.a(reader, "operator"),
            shortOfferSummary = shortOfferSummary ?: i6.f_2.a(reader, "shortOfferSummary"),
            subscriptionMembership = subscriptionMembership
        )
    }
}
