/*
 * Reads a price component as its __typename plus the fields of PriceDetailsAdapter's fragment,
 * taking both from the same JSON object in two passes. Unlike the inline fragment in
 * IxvoVoAdapter, this fragment is read for every typename, with no type condition.
 */
package app.charging.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

internal object TypenameAdapter : Adapter<SessionFragment.PriceComponent> {
  private val fieldNames = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SessionFragment.PriceComponent {
    var typename: String? = null
    while (true) {
      when (reader.selectName(fieldNames)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // read the same object again for the fragment fields
    reader.rewind()
    // The fragment read runs before __typename is checked, so an object lacking __typename can
    // still fail first inside PriceDetailsAdapter.
    val priceFragment = PriceDetailsAdapter.fromJson(reader, customScalarAdapters)
    return SessionFragment.PriceComponent(
      __typename = typename ?: missingField(reader, "__typename"),
      priceFragment = priceFragment
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SessionFragment.PriceComponent) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // The fragment fields follow __typename in the same object, with no key of their own.
    PriceDetailsAdapter.toJson(writer, customScalarAdapters, value.priceFragment)
  }
}
