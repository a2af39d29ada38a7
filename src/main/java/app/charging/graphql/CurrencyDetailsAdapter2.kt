/*
 * Converts a fuller currency object into PaymentFragment.Currency, with an ISO code, a minor unit
 * conversion and a decimal digit count, all three required. Reading collects each field into a
 * nullable local until selectName yields no listed index, then builds the value. Writing emits the
 * three names in the same order as fieldNames.
 */
package app.charging.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

internal object CurrencyDetailsAdapter2 : Adapter<PaymentFragment.Currency> {
  private val fieldNames = listOf("isoCode", "minorUnitConversion", "decimalDigits")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaymentFragment.Currency {
    var isoCode: String? = null
    var minorUnitConversion: Int? = null
    var decimalDigits: Int? = null
    // Fields may arrive in any order. A name seen twice keeps its last value, because each branch
    // simply overwrites its local.
    while (true) {
      when (reader.selectName(fieldNames)) {
        0 -> isoCode = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> minorUnitConversion = IntAdapter.fromJson(reader, customScalarAdapters)
        2 -> decimalDigits = IntAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Arguments are checked in order, so when both isoCode and decimalDigits are absent, the error
    // names isoCode.
    return PaymentFragment.Currency(
      isoCode = isoCode ?: missingField(reader, "isoCode"),
      minorUnitConversion = minorUnitConversion ?: missingField(reader, "minorUnitConversion"),
      decimalDigits = decimalDigits ?: missingField(reader, "decimalDigits")
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PaymentFragment.Currency) {
    writer.name("isoCode")
    StringAdapter.toJson(writer, customScalarAdapters, value.isoCode)
    writer.name("minorUnitConversion")
    IntAdapter.toJson(writer, customScalarAdapters, value.minorUnitConversion)
    writer.name("decimalDigits")
    IntAdapter.toJson(writer, customScalarAdapters, value.decimalDigits)
  }
}
