package app.charging.graphql

import app.charging.graphql.PriceFragment.CurrencyDetails1
import app.charging.graphql.PriceFragment.OnTimeRate
import i6.Adapter
import i6.CustomScalarAdapters
import m6.JsonReader
import m6.JsonWriter

object TimeRateAdapter : Adapter<OnTimeRate> {
    /**
     * The branch indices below depend on this list's order, so keep the list and the branches in
     * step.
     */
    private val fieldNames = listOf("currencyDetails", "unitAmount", "perUnit")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnTimeRate {
        var _currencyDetails: CurrencyDetails1? = null
        var _unitAmount: Int? = null
        var _perUnit: String? = null
        // Reading stops at the first index outside 0..2, and a repeated key overwrites the value
        // read before it.
        while (true) {
            when (reader.x2(fieldNames)) {
                0 -> _currencyDetails = i6.b_2.b(i6.b_2.c(CurrencyDetails1Adapter, true)).fromJson(reader, customScalarAdapters)
                1 -> _unitAmount = i6.b_2.b.fromJson(reader, customScalarAdapters)
                2 -> _perUnit = i6.b_2.a.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // currencyDetails passes through as nullable, while an absent unitAmount or perUnit falls
        // back to i6.f_2.a.
        return OnTimeRate(
            currencyDetails = _currencyDetails,
            unitAmount = _unitAmount ?: i6.f_2.a(reader, "unitAmount"),
            perUnit = _perUnit ?: i6.f_2.a(reader, "perUnit")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnTimeRate) {
        writer.b1("currencyDetails")
        i6.b_2.b(i6.b_2.c(CurrencyDetails1Adapter, true)).toJson(writer, customScalarAdapters, value.currencyDetails)
        writer.b1("unitAmount")
        i6.b_2.b.toJson(writer, customScalarAdapters, value.unitAmount)
        writer.b1("perUnit")
        i6.b_2.a.toJson(writer, customScalarAdapters, value.perUnit)
    }
}
