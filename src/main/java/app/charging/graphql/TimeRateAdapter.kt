/*
 * Converts the inline fragment for a time rate between JSON and OnTimeRate, using the same three
 * field names as the parking adapter. It reads and writes fields inside an object that
 * PriceDetailsAdapter has already opened, so it never opens or closes one itself. currencyDetails
 * goes through CurrencyDetails1Adapter, wrapped with nullable so that a JSON null gives null.
 */
package app.charging.graphql


import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.charging.graphql.PriceFragment.CurrencyDetails1
import app.charging.graphql.PriceFragment.OnTimeRate
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object TimeRateAdapter : Adapter<OnTimeRate> {
    /**
     * selectName returns the position in this list, and the branches 0, 1 and 2 below rely on that
     * order.
     */
    private val fieldNames = listOf("currencyDetails", "unitAmount", "perUnit")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnTimeRate {
        var _currencyDetails: CurrencyDetails1? = null
        var _unitAmount: Int? = null
        var _perUnit: String? = null
        // Names may come in any order; the loop stops at the first index that is not 0, 1 or 2.
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> _currencyDetails = CurrencyDetails1Adapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                1 -> _unitAmount = IntAdapter.fromJson(reader, customScalarAdapters)
                2 -> _perUnit = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A missing unitAmount or perUnit makes missingField throw, while an absent
        // currencyDetails simply stays null.
        return OnTimeRate(
            currencyDetails = _currencyDetails,
            unitAmount = _unitAmount ?: missingField(reader, "unitAmount"),
            perUnit = _perUnit ?: missingField(reader, "perUnit")
        )
    }

    /**
     * Fields are written without beginObject or endObject, so they join the object the calling
     * price adapter is writing.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnTimeRate) {
        writer.name("currencyDetails")
        CurrencyDetails1Adapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.currencyDetails)
        writer.name("unitAmount")
        IntAdapter.toJson(writer, customScalarAdapters, value.unitAmount)
        writer.name("perUnit")
        StringAdapter.toJson(writer, customScalarAdapters, value.perUnit)
    }
}
