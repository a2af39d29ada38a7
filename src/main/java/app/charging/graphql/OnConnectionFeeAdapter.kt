/*
 * Maps the onConnectionFee part of a PriceFragment, which holds an optional currencyDetails object
 * and a required integer unitAmount. fromJson fills both from whichever keys arrive, in any order.
 * toJson writes them back in the fixed order currencyDetails, then unitAmount, and it writes
 * currencyDetails even when that value is null.
 */
package app.charging.graphql


import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
object OnConnectionFeeAdapter : Adapter<PriceFragment.OnConnectionFee> {
  private val RESPONSE_NAMES: List<String> = listOf(
      "currencyDetails",
      "unitAmount"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PriceFragment.OnConnectionFee {
    var currencyDetails: PriceFragment.CurrencyDetails3? = null
    var unitAmount: Int? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj(true) wraps CurrencyDetails3Adapter as a buffered object, which the rewind inside
        // that adapter relies on. nullable() turns a JSON null into a null field.
        0 -> currencyDetails = CurrencyDetails3Adapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        1 -> unitAmount = IntAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // a missing required field throws
    return PriceFragment.OnConnectionFee(currencyDetails,
        unitAmount ?: missingField(reader, "unitAmount"))
  }

  override fun toJson(writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PriceFragment.OnConnectionFee,
  ) {
    writer.name("currencyDetails")
    CurrencyDetails3Adapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.currencyDetails)
    writer.name("unitAmount")
    IntAdapter.toJson(writer, customScalarAdapters, value.unitAmount)
  }
}
