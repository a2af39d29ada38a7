/*
 * Converts a currency JSON object to and from PaymentCurrency, one field at a time. fromJson
 * stores each known field in a local as it arrives, then builds the result and requires all eight
 * fields. toJson writes the same eight name/value pairs in FIELD_NAMES order. Neither method opens
 * or closes the object, so the reader or writer must already be inside it.
 */
package app.charging.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object CurrencyAdapter : Adapter<PaymentCurrency> {
  /**
   * Order matters here. selectName returns a position in this list, and fromJson's branches map 0
   * to name through 7 to id. Adding or reordering a name means renumbering those branches.
   */
  private val FIELD_NAMES = listOf(
      "name",
      "namePlural",
      "symbol",
      "nativeSymbol",
      "decimalDigits",
      "minorUnitConversion",
      "isoCode",
      "id"
  )

  /**
   * Fields may arrive in any order because each is stored by its index. A field that appears twice
   * keeps its last value.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PaymentCurrency = reader.run {
    var name: String? = null
    var namePlural: String? = null
    var symbol: String? = null
    var nativeSymbol: String? = null
    var decimalDigits: Int? = null
    var minorUnitConversion: Int? = null
    var isoCode: String? = null
    var id: String? = null
    // Any selectName result other than 0 to 7 ends the loop, so reading stops once no matching
    // field is left.
    while(true) {
      when (selectName(FIELD_NAMES)) {
        0 -> name = StringAdapter.fromJson(this, customScalarAdapters)
        1 -> namePlural = StringAdapter.fromJson(this, customScalarAdapters)
        2 -> symbol = StringAdapter.fromJson(this, customScalarAdapters)
        3 -> nativeSymbol = StringAdapter.fromJson(this, customScalarAdapters)
        4 -> decimalDigits = IntAdapter.fromJson(this, customScalarAdapters)
        5 -> minorUnitConversion = IntAdapter.fromJson(this, customScalarAdapters)
        6 -> isoCode = StringAdapter.fromJson(this, customScalarAdapters)
        7 -> id = StringAdapter.fromJson(this, customScalarAdapters)
        else -> break
      }
    }
    // Every field is mandatory. Any local still null, because the field was absent or never set,
    // makes missingField throw with that field's name, so no partial currency is built.
    PaymentCurrency(
        name = name ?: missingField(reader, "name"),
        namePlural = namePlural ?: missingField(reader, "namePlural"),
        symbol = symbol ?: missingField(reader, "symbol"),
        nativeSymbol = nativeSymbol ?: missingField(reader, "nativeSymbol"),
        decimalDigits = decimalDigits ?: missingField(reader, "decimalDigits"),
        minorUnitConversion = minorUnitConversion ?: missingField(reader, "minorUnitConversion"),
        isoCode = isoCode ?: missingField(reader, "isoCode"),
        id = id ?: missingField(reader, "id")
    )
  }

  /**
   * Writes all eight fields, none nullable, so the output holds everything fromJson requires.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: PaymentCurrency) {
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("namePlural")
    StringAdapter.toJson(writer, customScalarAdapters, value.namePlural)
    writer.name("symbol")
    StringAdapter.toJson(writer, customScalarAdapters, value.symbol)
    writer.name("nativeSymbol")
    StringAdapter.toJson(writer, customScalarAdapters, value.nativeSymbol)
    writer.name("decimalDigits")
    IntAdapter.toJson(writer, customScalarAdapters, value.decimalDigits)
    writer.name("minorUnitConversion")
    IntAdapter.toJson(writer, customScalarAdapters, value.minorUnitConversion)
    writer.name("isoCode")
    StringAdapter.toJson(writer, customScalarAdapters, value.isoCode)
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
