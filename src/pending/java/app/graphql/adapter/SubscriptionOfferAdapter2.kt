package app.graphql.adapter

import app.data.latlng.ValueScalarAdapter
import app.graphql3.PaymentQuery
import i6.Adapter
import i6.Adapters
import i6.Assertions
import i6.CustomScalarAdapters
import m6.JsonReader
import m6.JsonWriter
import sq.h_2

/**
 * startAt, subscriptionOffer and url are all required. The first one absent, checked in that
 * order, goes to missingField.
 */
object SubscriptionOfferAdapter2 : Adapter<PaymentQuery.OnSubscriptionPeriodPaymentType> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaymentQuery.OnSubscriptionPeriodPaymentType {
        var _startAt: h_2? = null
        var _subscriptionOffer: PaymentQuery.SubscriptionOffer? = null
        var _url: String? = null
        while (true) {
            // Indices follow RESPONSE_KEYS. A repeated key keeps the last value, and any other
            // result ends the loop.
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> _startAt = ValueScalarAdapter.fromJson(reader, customScalarAdapters)
                1 -> _subscriptionOffer = Adapters.obj(OfferDetailsAdapter, false).fromJson(reader, customScalarAdapters)
                2 -> _url = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return PaymentQuery.OnSubscriptionPeriodPaymentType(
            startAt = _startAt ?: Assertions.missingField(reader, "startAt"),
            subscriptionOffer = _subscriptionOffer ?: Assertions.missingField(reader, "subscriptionOffer"),
            url = _url ?: Assertions.missingField(reader, "url")
        )
    }

    /**
     * The names written here must match RESPONSE_KEYS, or reading the output back would report
     * required fields as missing.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PaymentQuery.OnSubscriptionPeriodPaymentType) {
        writer.name("startAt")
        ValueScalarAdapter.toJson(writer, customScalarAdapters, value.startAt)
        writer.name("subscriptionOffer")
        Adapters.obj(OfferDetailsAdapter, false).toJson(writer, customScalarAdapters, value.subscriptionOffer)
        writer.name("url")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }

    private val RESPONSE_KEYS = listOf("startAt", "subscriptionOffer", "url")
}
