package app.charging.graphql

import app.charging.graphql.PriceFragment.OnConnectionFee
import app.charging.graphql.PriceFragment.OnConsumptionRate
import app.charging.graphql.PriceFragment.OnParkingTimeRate
import app.charging.graphql.PriceFragment.OnTimeRate
import i6.Adapter
import i6.CustomScalarAdapters
import m6.JsonReader
import m6.JsonWriter

object PriceDetailsAdapter : Adapter<PriceFragment> {
    /**
     * Only the shared fields are read in this loop; rate-specific keys are left to the fragment
     * adapters below.
     */
    private val fieldNames = listOf("__typename", "formattedValue")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PriceFragment {
        var __typename: String? = null
        var formattedValue: String? = null

        whileLoop@ while (true) {
            when (reader.x2(fieldNames)) {
                0 -> __typename = i6.b_2.a.fromJson(reader, customScalarAdapters)
                1 -> formattedValue = i6.b_2.a.fromJson(reader, customScalarAdapters)
                else -> break@whileLoop
            }
        }

        // A payload without __typename is rejected, because every fragment choice below depends on
        // it.
        val typename = __typename ?: throw IllegalStateException("__typename was not found")
        // Each inline fragment is read again from the start when the concrete type matches
        var asConsumptionRate: OnConsumptionRate? = null
        // These are separate ifs, not else-if, so one typename may fill more than one as* field,
        // or none of them. Each match calls reader.y() before its fragment adapter takes the
        // reader.
        if (i6.l_2.b(i6.l_2.e("ConsumptionRate"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
            reader.y()
            asConsumptionRate = OnConsumptionRateAdapter.fromJson(reader, customScalarAdapters)
        }
        var asTimeRate: OnTimeRate? = null
        if (i6.l_2.b(i6.l_2.e("TimeRate"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
            reader.y()
            asTimeRate = TimeRateAdapter.fromJson(reader, customScalarAdapters)
        }
        var asParkingTimeRate: OnParkingTimeRate? = null
        if (i6.l_2.b(i6.l_2.e("ParkingTimeRate"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
            reader.y()
            asParkingTimeRate = ParkingTimeRateAdapter.fromJson(reader, customScalarAdapters)
        }
        var asConnectionFee: OnConnectionFee? = null
        if (i6.l_2.b(i6.l_2.e("ConnectionFee"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
            reader.y()
            asConnectionFee = OnConnectionFeeAdapter.fromJson(reader, customScalarAdapters)
        }

        // formattedValue, like __typename, must end up non-null, while each as* field stays null
        // unless its check matched.
        return PriceFragment(
            __typename = typename,
            formattedValue = formattedValue ?: i6.f_2.a(reader, "formattedValue"),
            asConsumptionRate = asConsumptionRate,
            asTimeRate = asTimeRate,
            asParkingTimeRate = asParkingTimeRate,
            asConnectionFee = asConnectionFee
        )
    }

    /**
     * This mirrors fromJson: common fields come first, then each present fragment writes its keys
     * at the same level rather than under a key of its own.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PriceFragment) {
        writer.b1("__typename")
        i6.b_2.a.toJson(writer, customScalarAdapters, value.__typename)
        writer.b1("formattedValue")
        i6.b_2.a.toJson(writer, customScalarAdapters, value.formattedValue)

        if (value.asConsumptionRate != null) {
            OnConsumptionRateAdapter.toJson(writer, customScalarAdapters, value.asConsumptionRate)
        }
        if (value.asTimeRate != null) {
            TimeRateAdapter.toJson(writer, customScalarAdapters, value.asTimeRate)
        }
        if (value.asParkingTimeRate != null) {
            ParkingTimeRateAdapter.toJson(writer, customScalarAdapters, value.asParkingTimeRate)
        }
        if (value.asConnectionFee != null) {
            OnConnectionFeeAdapter.toJson(writer, customScalarAdapters, value.asConnectionFee)
        }
    }
}
