/*
 * Reads and writes a price fragment whose concrete type is given by __typename. fromJson first
 * scans the common fields, then rewinds and hands the same object to the adapter of each inline
 * fragment whose type condition matches. toJson writes the common fields, then lets each non-null
 * fragment append its own fields to that same object, so reading and writing both use one flat
 * object.
 */
package app.charging.graphql


import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.possibleTypes
import app.charging.graphql.PriceFragment.OnConnectionFee
import app.charging.graphql.PriceFragment.OnConsumptionRate
import app.charging.graphql.PriceFragment.OnParkingTimeRate
import app.charging.graphql.PriceFragment.OnTimeRate
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object PriceDetailsAdapter : Adapter<PriceFragment> {
    /**
     * Only the shared fields are listed here; fields of the specific rate types are picked up
     * later by the fragment adapters.
     */
    private val fieldNames = listOf("__typename", "formattedValue")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PriceFragment {
        var __typename: String? = null
        var formattedValue: String? = null

        // The label lets the else branch leave the while loop rather than only the when.
        whileLoop@ while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> formattedValue = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@whileLoop
            }
        }

        // The type name must be read before any branch below, because every possibleTypes check
        // tests against it.
        val typename = __typename ?: throw IllegalStateException("__typename was not found")
        // Each inline fragment is read again from the start when the concrete type matches
        var asConsumptionRate: OnConsumptionRate? = null
        // These are separate ifs, not else-if, so one typename may fill more than one as* field,
        // or none of them. Each match calls reader.rewind() before its fragment adapter takes the
        // reader.
        if (possibleTypes("ConsumptionRate").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            // For a typename of TimeRate, only the TimeRate check below is expected to pass, so
            // this branch is skipped and onConsumptionRate stays null. A matching branch rewinds
            // first because the scan above has already consumed the object.
            reader.rewind()
            asConsumptionRate = OnConsumptionRateAdapter.fromJson(reader, customScalarAdapters)
        }
        var asTimeRate: OnTimeRate? = null
        // Rewinding again here is needed even if the ConsumptionRate branch ran, since that
        // adapter leaves the reader past the fields it read.
        if (possibleTypes("TimeRate").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            reader.rewind()
            asTimeRate = TimeRateAdapter.fromJson(reader, customScalarAdapters)
        }
        var asParkingTimeRate: OnParkingTimeRate? = null
        if (possibleTypes("ParkingTimeRate").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            reader.rewind()
            asParkingTimeRate = ParkingTimeRateAdapter.fromJson(reader, customScalarAdapters)
        }
        var asConnectionFee: OnConnectionFee? = null
        if (possibleTypes("ConnectionFee").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            reader.rewind()
            asConnectionFee = OnConnectionFeeAdapter.fromJson(reader, customScalarAdapters)
        }

        // formattedValue is required and throws through missingField if absent; each on* field is
        // null when its type check failed.
        return PriceFragment(
            __typename = typename,
            formattedValue = formattedValue ?: missingField(reader, "formattedValue"),
            onConsumptionRate = asConsumptionRate,
            onTimeRate = asTimeRate,
            onParkingTimeRate = asParkingTimeRate,
            onConnectionFee = asConnectionFee
        )
    }

    /**
     * Output is written into an object opened by the caller, with __typename first so a reader can
     * evaluate type conditions from it.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PriceFragment) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        writer.name("formattedValue")
        StringAdapter.toJson(writer, customScalarAdapters, value.formattedValue)

        // Each fragment adapter adds its fields directly after formattedValue instead of nesting
        // them, matching how fromJson read them.
        if (value.onConsumptionRate != null) {
            OnConsumptionRateAdapter.toJson(writer, customScalarAdapters, value.onConsumptionRate)
        }
        if (value.onTimeRate != null) {
            TimeRateAdapter.toJson(writer, customScalarAdapters, value.onTimeRate)
        }
        if (value.onParkingTimeRate != null) {
            ParkingTimeRateAdapter.toJson(writer, customScalarAdapters, value.onParkingTimeRate)
        }
        if (value.onConnectionFee != null) {
            OnConnectionFeeAdapter.toJson(writer, customScalarAdapters, value.onConnectionFee)
        }
    }
}
