/*
 * Reads a price component of ChargingLocationQuery in two passes: first it takes __typename, then
 * it hands the whole object to PriceDetailsAdapter for the PriceFragment. Writing follows the same
 * order, putting __typename first and then the fragment's fields in the same object.
 */
package app.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.missingField
import app.charging.graphql.PriceDetailsAdapter
import app.charging.graphql.PriceFragment
import app.graphql3.ChargingLocationQuery
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object TypenameWrapperAdapter : Adapter<ChargingLocationQuery.PriceComponent> {
  /**
   * Only "__typename" is listed, so no other key is captured in the first pass; the fragment
   * adapter reads them after the rewind.
   */
  private val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChargingLocationQuery.PriceComponent {
    var __typename: String? = null
    var priceFragment: PriceFragment? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The fragment reads the same object again from its start
    reader.rewind()
    // The fragment is parsed for every object, without first checking the value of __typename.
    priceFragment = PriceDetailsAdapter.fromJson(reader, customScalarAdapters)

    // This check runs after the fragment parse, so a missing __typename is reported only if
    // PriceDetailsAdapter did not throw first.
    if (__typename == null) {
      missingField(reader, "__typename")
    }

    return ChargingLocationQuery.PriceComponent(
      __typename = __typename,
      priceFragment = priceFragment,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ChargingLocationQuery.PriceComponent,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // PriceDetailsAdapter's output follows __typename inside the same object the caller began.
    PriceDetailsAdapter.toJson(writer, customScalarAdapters, value.priceFragment)
  }
}
