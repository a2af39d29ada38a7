/*
 * Converts the currency object of a payment between JSON and PaymentFragment.Currency1, which
 * carries only an ISO code. RewardAdapter reaches it through obj(), which opens and closes the
 * nested object around these calls.
 */
package app.charging.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

internal object CurrencyAdapter2 : Adapter<PaymentFragment.Currency1> {
  /**
   * Index order matters: selectName reports a name's position in this list, and fromJson's when
   * branches are keyed to those positions.
   */
  private val fieldNames = listOf("isoCode")

  /**
   * isoCode is required. If it is absent, missingField throws rather than returning a Currency1
   * without a code.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaymentFragment.Currency1 {
    var isoCode: String? = null
    while (true) {
      when (reader.selectName(fieldNames)) {
        0 -> isoCode = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return PaymentFragment.Currency1(
      isoCode = isoCode ?: missingField(reader, "isoCode")
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PaymentFragment.Currency1) {
    writer.name("isoCode")
    StringAdapter.toJson(writer, customScalarAdapters, value.isoCode)
  }
}
