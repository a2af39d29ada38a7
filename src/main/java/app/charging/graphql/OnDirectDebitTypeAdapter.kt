/*
 * Reads and writes the direct-debit details of a payment method as Apollo JSON. fromJson pulls
 * sortCode and accountHolder by their index in RESPONSE_NAMES and stops at the first name it does
 * not match. toJson hands off to writeFields, which emits only name/value pairs with no enclosing
 * object, so PaymentMethodDetailsAdapter can merge them into the object it is writing.
 */
package app.charging.graphql

import app.charging.graphql.PaymentMethod.OnDirectDebitType
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object OnDirectDebitTypeAdapter : Adapter<OnDirectDebitType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      OnDirectDebitType {
    var sortCode: String? = null
    var accountHolder: String? = null

    loop@ while (true) {
      // Both fields are nullable, so a key that never appears leaves its value null rather than
      // failing the parse.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> sortCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> accountHolder = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    return OnDirectDebitType(
        sortCode = sortCode,
        accountHolder = accountHolder
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: OnDirectDebitType) {
    writeFields(writer, customScalarAdapters, value)
  }

  fun writeFields(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: OnDirectDebitType
  ) {
    writer.name("sortCode")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.sortCode)

    writer.name("accountHolder")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.accountHolder)
  }

  private val RESPONSE_NAMES = listOf( "sortCode", "accountHolder" )
}
