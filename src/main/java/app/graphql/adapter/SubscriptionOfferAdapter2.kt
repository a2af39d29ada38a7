/*
 * Converts the subscription period variant of a payment, which has three required fields: a start
 * instant, the subscription offer object and a url. fromJson fills one slot per key by matching
 * selectName's index against RESPONSE_KEYS, then throws through missingField for any slot still
 * null. toJson writes the keys in list order.
 */
package app.graphql.adapter


import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import kotlinx.datetime.Instant
import app.data.latlng.ValueScalarAdapter
import app.graphql3.PaymentQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
object SubscriptionOfferAdapter2 : Adapter<PaymentQuery.OnSubscriptionPeriodPaymentType> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaymentQuery.OnSubscriptionPeriodPaymentType {
        var _startAt: Instant? = null
        var _subscriptionOffer: PaymentQuery.SubscriptionOffer? = null
        var _url: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                // startAt is parsed by ValueScalarAdapter into the Instant kept in the slot, and
                // the same adapter writes it back in toJson.
                0 -> _startAt = ValueScalarAdapter.fromJson(reader, customScalarAdapters)
                1 -> _subscriptionOffer = OfferDetailsAdapter.obj().fromJson(reader, customScalarAdapters)
                2 -> _url = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return PaymentQuery.OnSubscriptionPeriodPaymentType(
            startAt = _startAt ?: missingField(reader, "startAt"),
            subscriptionOffer = _subscriptionOffer ?: missingField(reader, "subscriptionOffer"),
            url = _url ?: missingField(reader, "url")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PaymentQuery.OnSubscriptionPeriodPaymentType) {
        writer.name("startAt")
        ValueScalarAdapter.toJson(writer, customScalarAdapters, value.startAt)
        writer.name("subscriptionOffer")
        OfferDetailsAdapter.obj().toJson(writer, customScalarAdapters, value.subscriptionOffer)
        writer.name("url")
        StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }

    /**
     * The order here defines the branch indexes 0 to 2 in fromJson, so it must stay in step with
     * them.
     */
    private val RESPONSE_KEYS = listOf("startAt", "subscriptionOffer", "url")
}
