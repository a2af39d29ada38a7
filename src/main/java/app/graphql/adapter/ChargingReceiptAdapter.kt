/*
 * Converts the receipt variant of a payment between JSON and PaymentQuery.OnReceiptPaymentType.
 * fromJson puts each key into a local slot and hands nested objects, lists and scalars to their
 * own adapters. It then builds the value, and fails on any required key that never arrived. toJson
 * walks the same thirteen keys in RESPONSE_KEYS order. Neither method opens or closes the
 * surrounding JSON object, so callers reach it through an obj() wrapper, the same way this adapter
 * reaches its nested adapters.
 */
package app.graphql.adapter


import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import kotlinx.datetime.Instant
import app.data.latlng.ValueScalarAdapter
import app.graphql3.PaymentQuery
import app.graphql.adapter.BigDecimalAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import java.math.BigDecimal
object ChargingReceiptAdapter : Adapter<PaymentQuery.OnReceiptPaymentType> {
    /**
     * Accepts keys in whatever order the response sends them; the loop only fills slots, and all
     * checks for absent values wait until the object is consumed.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaymentQuery.OnReceiptPaymentType {
        // Every slot starts as null so an unseen key can be detected after the loop; if a key
        // appears twice, the later value overwrites the earlier one.
        var _grossAmount: BigDecimal? = null
        var _receiptCurrency: PaymentQuery.ReceiptCurrency? = null
        var _billingComponents: List<PaymentQuery.BillingComponent?>? = null
        var _writtenOff: Boolean? = null
        var _periodStart: Instant? = null
        var _periodEnd: Instant? = null
        var _operator: PaymentQuery.Operator? = null
        var _kwhUsed: BigDecimal? = null
        var _includesDiscount: Boolean? = null
        var _location: PaymentQuery.Location? = null
        var _pricePerKwh: BigDecimal? = null
        var _tokenUid: String? = null
        var _url: String? = null
        while (true) {
            // selectName gives the key's position in RESPONSE_KEYS, so 0 means grossAmount and 12
            // means url; any result without a branch here ends the loop.
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> _grossAmount = BigDecimalAdapter.fromJson(reader, customScalarAdapters)
                // The currency object uses obj(true), the buffered form of the object wrapper,
                // unlike the plain obj() used for the other nested objects.
                1 -> _receiptCurrency = TypedFragmentAdapter2.obj(true).fromJson(reader, customScalarAdapters)
                // Adapters compose from the inside out: each element is an object that may be
                // null, inside a list that may itself be null. So both null and [null, {...}]
                // parse, the latter into a two-item list whose first item is null.
                2 -> _billingComponents = PriceComponentAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                3 -> _writtenOff = BooleanAdapter.fromJson(reader, customScalarAdapters)
                4 -> _periodStart = ValueScalarAdapter.fromJson(reader, customScalarAdapters)
                5 -> _periodEnd = ValueScalarAdapter.fromJson(reader, customScalarAdapters)
                6 -> _operator = ChargingNetworkBrandAdapter.obj().fromJson(reader, customScalarAdapters)
                7 -> _kwhUsed = BigDecimalAdapter.fromJson(reader, customScalarAdapters)
                8 -> _includesDiscount = BooleanAdapter.fromJson(reader, customScalarAdapters)
                9 -> _location = ChargingLocationAdapter.obj().fromJson(reader, customScalarAdapters)
                10 -> _pricePerKwh = BigDecimalAdapter.fromJson(reader, customScalarAdapters)
                11 -> _tokenUid = StringAdapter.fromJson(reader, customScalarAdapters)
                12 -> _url = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // missingField throws instead of returning, so if any of the twelve required keys is
        // absent the whole parse fails; billingComponents is the only slot passed through
        // unchecked and may stay null.
        return PaymentQuery.OnReceiptPaymentType(
            grossAmount = _grossAmount ?: missingField(reader, "grossAmount"),
            receiptCurrency = _receiptCurrency ?: missingField(reader, "receiptCurrency"),
            billingComponents = _billingComponents,
            writtenOff = _writtenOff ?: missingField(reader, "writtenOff"),
            periodStart = _periodStart ?: missingField(reader, "periodStart"),
            periodEnd = _periodEnd ?: missingField(reader, "periodEnd"),
            operator = _operator ?: missingField(reader, "operator"),
            kwhUsed = _kwhUsed ?: missingField(reader, "kwhUsed"),
            includesDiscount = _includesDiscount ?: missingField(reader, "includesDiscount"),
            location = _location ?: missingField(reader, "location"),
            pricePerKwh = _pricePerKwh ?: missingField(reader, "pricePerKwh"),
            tokenUid = _tokenUid ?: missingField(reader, "tokenUid"),
            url = _url ?: missingField(reader, "url")
        )
    }

    /**
     * Writes each key and then its value in RESPONSE_KEYS order, using the same adapter as
     * fromJson uses for that key.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PaymentQuery.OnReceiptPaymentType) {
        writer.name("grossAmount")
        BigDecimalAdapter.toJson(writer, customScalarAdapters, value.grossAmount)
        writer.name("receiptCurrency")
        TypedFragmentAdapter2.obj(true).toJson(writer, customScalarAdapters, value.receiptCurrency)
        writer.name("billingComponents")
        // A null billingComponents is written as an explicit JSON null rather than left out.
        PriceComponentAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.billingComponents)
        writer.name("writtenOff")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.writtenOff)
        writer.name("periodStart")
        ValueScalarAdapter.toJson(writer, customScalarAdapters, value.periodStart)
        writer.name("periodEnd")
        ValueScalarAdapter.toJson(writer, customScalarAdapters, value.periodEnd)
        writer.name("operator")
        ChargingNetworkBrandAdapter.obj().toJson(writer, customScalarAdapters, value.operator)
        writer.name("kwhUsed")
        BigDecimalAdapter.toJson(writer, customScalarAdapters, value.kwhUsed)
        writer.name("includesDiscount")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.includesDiscount)
        writer.name("location")
        ChargingLocationAdapter.obj().toJson(writer, customScalarAdapters, value.location)
        writer.name("pricePerKwh")
        BigDecimalAdapter.toJson(writer, customScalarAdapters, value.pricePerKwh)
        writer.name("tokenUid")
        StringAdapter.toJson(writer, customScalarAdapters, value.tokenUid)
        writer.name("url")
        StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }

    /**
     * A key's position here is the index the when branches in fromJson match on, so reordering or
     * inserting a key without renumbering those branches would store values in the wrong slots.
     */
    private val RESPONSE_KEYS = listOf("grossAmount", "receiptCurrency", "billingComponents", "writtenOff", "periodStart", "periodEnd", "operator", "kwhUsed", "includesDiscount", "location", "pricePerKwh", "tokenUid", "url")
}
