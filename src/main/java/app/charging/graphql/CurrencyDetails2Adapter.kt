/*
 * Converts between the JSON currencyDetails object of a PriceFragment.OnParkingTimeRate and a
 * PriceFragment.CurrencyDetails2. Reading makes two passes over one object: the loop picks out
 * __typename, then, after the rewind, PaymentCurrencyAdapter parses the full object into
 * currencyDetailsFragment.
 */
package app.charging.graphql


import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
object CurrencyDetails2Adapter : Adapter<PriceFragment.CurrencyDetails2> {
  private val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PriceFragment.CurrencyDetails2 {
    var __typename: String? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // rewind so the fragment adapter reads the same object again
    reader.rewind()
    val currencyDetailsFragment = PaymentCurrencyAdapter.fromJson(reader, customScalarAdapters)
    // a missing required field throws
    return PriceFragment.CurrencyDetails2(__typename ?: missingField(reader, "__typename"),
        currencyDetailsFragment)
  }

  override fun toJson(writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PriceFragment.CurrencyDetails2,
  ) {
    // Only the __typename key is written here; PaymentCurrencyAdapter adds the fragment's keys to
    // the same object, which must already be open on the writer and is closed by the caller.
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    PaymentCurrencyAdapter.toJson(writer, customScalarAdapters, value.currencyDetailsFragment)
  }
}
