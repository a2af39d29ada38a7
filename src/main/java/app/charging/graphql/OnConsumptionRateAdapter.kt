/*
 * Maps the onConsumptionRate part of a PriceFragment, which holds an optional currencyDetails plus
 * the required unitAmount and perUnit. fromJson collects the three values in whatever key order
 * the reader gives, then builds the result. toJson writes them back as currencyDetails,
 * unitAmount, perUnit.
 */
package app.charging.graphql


import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
object OnConsumptionRateAdapter : Adapter<PriceFragment.OnConsumptionRate> {
  private val RESPONSE_NAMES: List<String> = listOf(
      "currencyDetails",
      "unitAmount",
      "perUnit"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PriceFragment.OnConsumptionRate {
    var currencyDetails: PriceFragment.CurrencyDetails? = null
    var unitAmount: Int? = null
    var perUnit: String? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Buffered through obj(true) so that CurrencyDetailsAdapter can rewind and read the object
        // twice. A JSON null and an absent key both leave currencyDetails null.
        0 -> currencyDetails = CurrencyDetailsAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        1 -> unitAmount = IntAdapter.fromJson(reader, customScalarAdapters)
        2 -> perUnit = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // a missing required field throws
    return PriceFragment.OnConsumptionRate(currencyDetails,
        unitAmount ?: missingField(reader, "unitAmount"),
        perUnit ?: missingField(reader, "perUnit"))
  }

  override fun toJson(writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PriceFragment.OnConsumptionRate,
  ) {
    writer.name("currencyDetails")
    CurrencyDetailsAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.currencyDetails)
    writer.name("unitAmount")
    IntAdapter.toJson(writer, customScalarAdapters, value.unitAmount)
    writer.name("perUnit")
    StringAdapter.toJson(writer, customScalarAdapters, value.perUnit)
  }
}
