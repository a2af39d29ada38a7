/*
 * Converts the inline fragment for a parking time rate between JSON and OnParkingTimeRate. It
 * reads and writes only the three field names inside an object its caller already has open.
 * PriceDetailsAdapter rewinds the reader before calling fromJson, and calls toJson after writing
 * its own fields into the same object.
 */
package app.charging.graphql


import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.charging.graphql.PriceFragment.CurrencyDetails2
import app.charging.graphql.PriceFragment.OnParkingTimeRate
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object ParkingTimeRateAdapter : Adapter<OnParkingTimeRate> {
    /**
     * The position of each name is the index selectName returns, so the when branches below depend
     * on this order.
     */
    private val fieldNames = listOf("currencyDetails", "unitAmount", "perUnit")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnParkingTimeRate {
        var currencyDetails: CurrencyDetails2? = null
        var unitAmount: Int? = null
        var perUnit: String? = null

        // Fields may arrive in any order; the loop ends as soon as selectName gives an index
        // outside 0 to 2.
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> currencyDetails = CurrencyDetails2Adapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                1 -> unitAmount = IntAdapter.fromJson(reader, customScalarAdapters)
                2 -> perUnit = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // currencyDetails may stay null, but a missing unitAmount or perUnit makes missingField
        // throw instead of returning a partial object.
        return OnParkingTimeRate(
            currencyDetails = currencyDetails,
            unitAmount = unitAmount ?: missingField(reader, "unitAmount"),
            perUnit = perUnit ?: missingField(reader, "perUnit")
        )
    }

    /**
     * No beginObject or endObject is written here, because the caller owns the enclosing object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnParkingTimeRate) {
        writer.name("currencyDetails")
        CurrencyDetails2Adapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.currencyDetails)
        writer.name("unitAmount")
        IntAdapter.toJson(writer, customScalarAdapters, value.unitAmount)
        writer.name("perUnit")
        StringAdapter.toJson(writer, customScalarAdapters, value.perUnit)
    }
}
