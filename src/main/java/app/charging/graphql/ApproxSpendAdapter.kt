/*
 * Converts a charging session's approximate spend between JSON and SessionFragment.ApproxSpend,
 * passing "amount" to BigDecimalAdapter and "currency" to StringAdapter. Reading requires both
 * fields to be present.
 */
package app.charging.graphql


import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import app.charging.graphql.SessionFragment.ApproxSpend
import app.graphql.adapter.BigDecimalAdapter

object ApproxSpendAdapter : Adapter<ApproxSpend> {
  private val RESPONSE_NAMES: List<String> = listOf("amount", "currency")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ApproxSpend {
    var amount: java.math.BigDecimal? = null
    var currency: String? = null
    while (true) {
      // selectName gives the field's index in RESPONSE_NAMES, so the fields may arrive in any
      // order. Any other result ends the loop.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> amount = BigDecimalAdapter.fromJson(reader, customScalarAdapters)
        1 -> currency = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Reports the missing field and does not return
    if (amount == null) missingField(reader, "amount")
    if (currency == null) missingField(reader, "currency")
    // Both missingField checks have passed, so amount and currency are non-null here.
    return ApproxSpend(
      amount = amount,
      currency = currency
    )
  }

  override fun toJson(writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ApproxSpend
  ) {
    // Only name/value pairs are written; no beginObject or endObject is called here.
    writer.name("amount")
    BigDecimalAdapter.toJson(writer, customScalarAdapters, value.amount)
    writer.name("currency")
    StringAdapter.toJson(writer, customScalarAdapters, value.currency)
  }
}
