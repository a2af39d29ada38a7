package app.charging.graphql

import app.charging.graphql.PriceFragment.CurrencyDetails2
import app.charging.graphql.PriceFragment.OnParkingTimeRate
import i6.Adapter
import i6.CustomScalarAdapters
import m6.JsonReader
import m6.JsonWriter

object ParkingTimeRateAdapter : Adapter<OnParkingTimeRate> {
    /**
     * Indices 0, 1 and 2 in the when below follow this list's order, so reordering the list means
     * reordering the branches as well.
     */
    private val fieldNames = listOf("currencyDetails", "unitAmount", "perUnit")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnParkingTimeRate {
        var currencyDetails: CurrencyDetails2? = null
        var unitAmount: Int? = null
        var perUnit: String? = null

        // The loop ends on the first index outside 0..2, and a key seen twice before then keeps
        // its later value.
        while (true) {
            when (reader.x2(fieldNames)) {
                0 -> currencyDetails = i6.b_2.b(i6.b_2.c(CurrencyDetails2Adapter, true)).fromJson(reader, customScalarAdapters)
                1 -> unitAmount = i6.b_2.b.fromJson(reader, customScalarAdapters)
                2 -> perUnit = i6.b_2.a.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Only currencyDetails may stay null here; a missing unitAmount or perUnit falls back to
        // i6.f_2.a.
        return OnParkingTimeRate(
            currencyDetails = currencyDetails,
            unitAmount = unitAmount ?: i6.f_2.a(reader, "unitAmount"),
            perUnit = perUnit ?: i6.f_2.a(reader, "perUnit")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnParkingTimeRate) {
        writer.b1("currencyDetails")
        i6.b_2.b(i6.b_2.c(CurrencyDetails2Adapter, true)).toJson(writer, customScalarAdapters, value.currencyDetails)
        writer.b1("unitAmount")
        i6.b_2.b.toJson(writer, customScalarAdapters, value.unitAmount)
        writer.b1("perUnit")
        i6.b_2.a.toJson(writer, customScalarAdapters, value.perUnit)
    }
}
