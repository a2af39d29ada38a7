package app.graphql.adapter

import app.data.latlng.ValueScalarAdapter
import app.graphql3.PaymentQuery
import g6.BigDecimalAdapter
import i6.Adapter
import i6.Adapters
import i6.Assertions
import i6.CustomScalarAdapters
import m6.JsonReader
import m6.JsonWriter
import java.math.BigDecimal
import sq.h_2

/**
 * Every field except billingComponents is required. Each is held in a nullable local so a missing
 * key can be detected after the loop.
 */
object ChargingReceiptAdapter : Adapter<PaymentQuery.OnReceiptPaymentType> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaymentQuery.OnReceiptPaymentType {
        var _grossAmount: BigDecimal? = null
        var _receiptCurrency: PaymentQuery.ReceiptCurrency? = null
        var _billingComponents: List<PaymentQuery.PriceComponent?>? = null
        var _writtenOff: Boolean? = null
        var _periodStart: h_2? = null
        var _periodEnd: h_2? = null
        var _operator: PaymentQuery.Operator? = null
        var _kwhUsed: BigDecimal? = null
        var _includesDiscount: Boolean? = null
        var _location: PaymentQuery.Location2? = null
        var _pricePerKwh: BigDecimal? = null
        var _tokenUid: String? = null
        var _url: String? = null
        while (true) {
            // If a key appears twice, the later value overwrites the earlier one. Any result
            // outside indices 0 to 12 stops reading.
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> _grossAmount = BigDecimalAdapter.fromJson(reader, customScalarAdapters)
                // receiptCurrency is the only nested object here wrapped with the flag set to
                // true. toJson passes the same flag, so both directions stay consistent.
                1 -> _receiptCurrency = Adapters.obj(TypedFragmentAdapter2, true).fromJson(reader, customScalarAdapters)
                // Both the list and its elements are nullable. A missing or null billingComponents
                // is kept as null rather than rejected.
                2 -> _billingComponents = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(PriceComponentAdapter, false)))).fromJson(reader, customScalarAdapters)
                3 -> _writtenOff = Adapters.BooleanAdapter.fromJson(reader, customScalarAdapters)
                // periodStart and periodEnd use the same scalar adapter. Nothing here checks that
                // one comes before the other.
                4 -> _periodStart = ValueScalarAdapter.fromJson(reader, customScalarAdapters)
                5 -> _periodEnd = ValueScalarAdapter.fromJson(reader, customScalarAdapters)
                6 -> _operator = Adapters.obj(ChargingNetworkBrandAdapter, false).fromJson(reader, customScalarAdapters)
                7 -> _kwhUsed = BigDecimalAdapter.fromJson(reader, customScalarAdapters)
                8 -> _includesDiscount = Adapters.BooleanAdapter.fromJson(reader, customScalarAdapters)
                9 -> _location = Adapters.obj(ChargingLocationAdapter, false).fromJson(reader, customScalarAdapters)
                10 -> _pricePerKwh = BigDecimalAdapter.fromJson(reader, customScalarAdapters)
                11 -> _tokenUid = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                12 -> _url = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Arguments are evaluated in order, so the first absent required field, counting from
        // grossAmount, is the one passed to missingField.
        return PaymentQuery.OnReceiptPaymentType(
            grossAmount = _grossAmount ?: Assertions.missingField(reader, "grossAmount"),
            receiptCurrency = _receiptCurrency ?: Assertions.missingField(reader, "receiptCurrency"),
            billingComponents = _billingComponents,
            writtenOff = _writtenOff ?: Assertions.missingField(reader, "writtenOff"),
            periodStart = _periodStart ?: Assertions.missingField(reader, "periodStart"),
            periodEnd = _periodEnd ?: Assertions.missingField(reader, "periodEnd"),
            operator = _operator ?: Assertions.missingField(reader, "operator"),
            kwhUsed = _kwhUsed ?: Assertions.missingField(reader, "kwhUsed"),
            includesDiscount = _includesDiscount ?: Assertions.missingField(reader, "includesDiscount"),
            location = _location ?: Assertions.missingField(reader, "location"),
            pricePerKwh = _pricePerKwh ?: Assertions.missingField(reader, "pricePerKwh"),
            tokenUid = _tokenUid ?: Assertions.missingField(reader, "tokenUid"),
            url = _url ?: Assertions.missingField(reader, "url")
        )
    }

    /**
     * Fields are written in RESPONSE_KEYS order. Only billingComponents can be written as null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PaymentQuery.OnReceiptPaymentType) {
        writer.name("grossAmount")
        BigDecimalAdapter.toJson(writer, customScalarAdapters, value.grossAmount)
        writer.name("receiptCurrency")
        Adapters.obj(TypedFragmentAdapter2, true).toJson(writer, customScalarAdapters, value.receiptCurrency)
        writer.name("billingComponents")
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(PriceComponentAdapter, false)))).toJson(writer, customScalarAdapters, value.billingComponents)
        writer.name("writtenOff")
        Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, value.writtenOff)
        writer.name("periodStart")
        ValueScalarAdapter.toJson(writer, customScalarAdapters, value.periodStart)
        writer.name("periodEnd")
        ValueScalarAdapter.toJson(writer, customScalarAdapters, value.periodEnd)
        writer.name("operator")
        Adapters.obj(ChargingNetworkBrandAdapter, false).toJson(writer, customScalarAdapters, value.operator)
        writer.name("kwhUsed")
        BigDecimalAdapter.toJson(writer, customScalarAdapters, value.kwhUsed)
        writer.name("includesDiscount")
        Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, value.includesDiscount)
        writer.name("location")
        Adapters.obj(ChargingLocationAdapter, false).toJson(writer, customScalarAdapters, value.location)
        writer.name("pricePerKwh")
        BigDecimalAdapter.toJson(writer, customScalarAdapters, value.pricePerKwh)
        writer.name("tokenUid")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.tokenUid)
        writer.name("url")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }

    /**
     * fromJson matches against these positions, so a new field must be appended here and given a
     * matching branch.
     */
    private val RESPONSE_KEYS = listOf("grossAmount", "receiptCurrency", "billingComponents", "writtenOff", "periodStart", "periodEnd", "operator", "kwhUsed", "includesDiscount", "location", "pricePerKwh", "tokenUid", "url")
}
