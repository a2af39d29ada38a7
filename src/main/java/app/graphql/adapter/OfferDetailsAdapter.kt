/*
 * Converts a subscription offer from the payment query between JSON and SubscriptionOffer. Scalars
 * go through the built-in String and Int adapters and through BigDecimalAdapter. operator and
 * subscriptionMembership are nested objects handed to ChargingNetworkAdapter and
 * PkPeriodEndAdapter, with obj() adding their braces. taxRate and subscriptionMembership are the
 * only fields allowed to be null, and the other seven are required on read.
 */
package app.graphql.adapter


import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.graphql3.PaymentQuery.Operator1
import app.graphql3.PaymentQuery.SubscriptionMembership
import app.graphql3.PaymentQuery.SubscriptionOffer
import java.math.BigDecimal
object OfferDetailsAdapter : Adapter<SubscriptionOffer> {
    /**
     * The order of these names fixes the indexes matched in fromJson. Adding or moving a name
     * means renumbering the when branches to match.
     */
    private val RESPONSE_NAMES = listOf("id", "pk", "currencyCode", "netFee", "grossFee", "taxRate", "operator", "shortOfferSummary", "subscriptionMembership")

    /**
     * Writes all nine keys in RESPONSE_NAMES order. Only taxRate and subscriptionMembership can
     * come out as JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubscriptionOffer) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("pk")
        IntAdapter.toJson(writer, customScalarAdapters, value.pk)
        writer.name("currencyCode")
        StringAdapter.toJson(writer, customScalarAdapters, value.currencyCode)
        writer.name("netFee")
        // netFee and grossFee are written by BigDecimalAdapter without a nullable wrapper, so both
        // must be set.
        BigDecimalAdapter.toJson(writer, customScalarAdapters, value.netFee)
        writer.name("grossFee")
        BigDecimalAdapter.toJson(writer, customScalarAdapters, value.grossFee)
        writer.name("taxRate")
        // taxRate and subscriptionMembership get an extra IntAdapter wrapper. They are also the only
        // fields built without a fallback, so either may be null.
        BigDecimalAdapter.nullable().toJson(writer, customScalarAdapters, value.taxRate)
        writer.name("operator")
        // obj() opens and closes the operator object around ChargingNetworkAdapter. With no
        // nullable() wrapper, operator must be present.
        ChargingNetworkAdapter.obj().toJson(writer, customScalarAdapters, value.operator)
        writer.name("shortOfferSummary")
        StringAdapter.toJson(writer, customScalarAdapters, value.shortOfferSummary)
        writer.name("subscriptionMembership")
        // nullable() is applied outside obj(), so a missing membership is written as a bare JSON
        // null instead of an empty object.
        PkPeriodEndAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.subscriptionMembership)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubscriptionOffer {
        var id: String? = null
        var pk: Int? = null
        var currencyCode: String? = null
        var netFee: BigDecimal? = null
        var grossFee: BigDecimal? = null
        var taxRate: BigDecimal? = null
        var operator: Operator1? = null
        var shortOfferSummary: String? = null
        var subscriptionMembership: SubscriptionMembership? = null
        loop@ while (true) {
            // Each index matches a position in RESPONSE_NAMES, from 0 for id up to 8 for
            // subscriptionMembership. Any other result ends the loop.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> pk = IntAdapter.fromJson(reader, customScalarAdapters)
                2 -> currencyCode = StringAdapter.fromJson(reader, customScalarAdapters)
                3 -> netFee = BigDecimalAdapter.fromJson(reader, customScalarAdapters)
                4 -> grossFee = BigDecimalAdapter.fromJson(reader, customScalarAdapters)
                5 -> taxRate = BigDecimalAdapter.nullable().fromJson(reader, customScalarAdapters)
                6 -> operator = ChargingNetworkAdapter.obj().fromJson(reader, customScalarAdapters)
                7 -> shortOfferSummary = StringAdapter.fromJson(reader, customScalarAdapters)
                8 -> subscriptionMembership =
                    PkPeriodEndAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // For example, a response with every key except taxRate builds an offer with a null
        // taxRate, while one lacking currencyCode stops at missingField. The checks run in
        // argument order, so when both id and pk are missing, the error names id.
        return SubscriptionOffer(
            id = id ?: missingField(reader, "id"),
            pk = pk ?: missingField(reader, "pk"),
            currencyCode = currencyCode ?: missingField(reader, "currencyCode"),
            netFee = netFee ?: missingField(reader, "netFee"),
            grossFee = grossFee ?: missingField(reader, "grossFee"),
            taxRate = taxRate,
            operator = operator ?: missingField(reader, "operator"),
            shortOfferSummary = shortOfferSummary ?: missingField(reader, "shortOfferSummary"),
            subscriptionMembership = subscriptionMembership
        )
    }
}
