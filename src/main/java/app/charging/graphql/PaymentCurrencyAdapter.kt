/*
 * Converts CurrencyDetailsFragment, imported under the alias CurrencyDetails, to and from JSON
 * with three required keys: minorUnitConversion, isoCode and decimalDigits. fromJson reads them in
 * any order into locals and checks each one before building the object. toJson writes them back in
 * the list's order. The enclosing JSON object must already be open for either method.
 */
package app.charging.graphql

import app.charging.graphql.CurrencyDetailsFragment as CurrencyDetails


import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
object PaymentCurrencyAdapter: Adapter<CurrencyDetails> {
    /**
     * The when branches in fromJson depend on these positions: 0 is minorUnitConversion, 1 is
     * isoCode and 2 is decimalDigits.
     */
    private val RESPONSE_NAMES = listOf("minorUnitConversion", "isoCode", "decimalDigits")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrencyDetails {
        var minorUnitConversion: Int? = null
        var isoCode: String? = null
        var decimalDigits: Int? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> minorUnitConversion = IntAdapter.fromJson(reader, customScalarAdapters)
                1 -> isoCode = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> decimalDigits = IntAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // The checks run in list order, so {"isoCode": "X"} is reported as missing
        // minorUnitConversion rather than decimalDigits. A repeated key keeps only its last value.
        if (minorUnitConversion == null) {
            missingField(reader, "minorUnitConversion")
        }
        if (isoCode == null) {
            missingField(reader, "isoCode")
        }
        if (decimalDigits == null) {
            missingField(reader, "decimalDigits")
        }
        return CurrencyDetails(
            minorUnitConversion = minorUnitConversion,
            isoCode = isoCode,
            decimalDigits = decimalDigits
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CurrencyDetails) {
        writer.name("minorUnitConversion")
        IntAdapter.toJson(writer, customScalarAdapters, value.minorUnitConversion)

        writer.name("isoCode")
        StringAdapter.toJson(writer, customScalarAdapters, value.isoCode)

        writer.name("decimalDigits")
        IntAdapter.toJson(writer, customScalarAdapters, value.decimalDigits)

    }
}
