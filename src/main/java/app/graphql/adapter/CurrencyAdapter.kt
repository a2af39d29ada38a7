/*
 * Converts a currency object of PaymentQuery between JSON and its Kotlin model. Reading requires
 * all three fields, and writing emits them in a fixed order.
 */
package app.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.missingField
import app.graphql3.PaymentQuery
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object CurrencyAdapter : Adapter<PaymentQuery.Currency> {
  /**
   * The position of each name here is the number that selectName returns, and the when branches
   * below key on it, so reordering this list without the branches would store values in the wrong
   * variables.
   */
  private val RESPONSE_NAMES: List<String> = listOf(
      "isoCode",
      "minorUnitConversion",
      "decimalDigits",
    )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaymentQuery.Currency {
    var isoCode: String? = null
    var minorUnitConversion: Int? = null
    var decimalDigits: Int? = null

    // Keys may arrive in any order: for input that starts with "decimalDigits", selectName yields
    // 2 and the third branch runs. A repeated key keeps its last value, and any result outside
    // 0..2 ends the loop.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> isoCode = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> minorUnitConversion = IntAdapter.fromJson(reader, customScalarAdapters)
        2 -> decimalDigits = IntAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // missingField throws, so the constructor is reached only when all three fields were read; the
    // first absent one in this order is the one reported.
    if (isoCode == null) {
      missingField(reader, "isoCode")
    }

    if (minorUnitConversion == null) {
      missingField(reader, "minorUnitConversion")
    }

    if (decimalDigits == null) {
      missingField(reader, "decimalDigits")
    }

    return PaymentQuery.Currency(
      isoCode = isoCode,
      minorUnitConversion = minorUnitConversion,
      decimalDigits = decimalDigits,
    )
  }

  /**
   * Writes only name/value pairs, so the caller must already have begun the JSON object and must
   * end it afterward.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PaymentQuery.Currency,
  ) {
    writer.name("isoCode")
    StringAdapter.toJson(writer, customScalarAdapters, value.isoCode)

    writer.name("minorUnitConversion")
    IntAdapter.toJson(writer, customScalarAdapters, value.minorUnitConversion)

    writer.name("decimalDigits")
    IntAdapter.toJson(writer, customScalarAdapters, value.decimalDigits)
  }
}
