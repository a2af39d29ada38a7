/*
 * Converts one payment node of AllPaymentsQuery: a __typename plus a payment fragment that
 * PaymentAdapter reads from the same JSON object. fromJson takes __typename, rewinds, and lets the
 * fragment adapter read the whole object again; the typename check runs only afterwards. write
 * puts __typename and the fragment's fields side by side in one object.
 */
package app.graphql.adapter


import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.missingField
import app.charging.graphql.PaymentAdapter
import app.graphql3.AllPaymentsQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object TypedObjectAdapter : Adapter<AllPaymentsQuery.Node> {
  private val NAMES: List<String> = listOf(
    "__typename"
  )

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: AllPaymentsQuery.Node,
  ) {
    write(writer, customScalarAdapters, value)
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AllPaymentsQuery.Node {
    var _typename: String? = null
    // This loop only looks for __typename; every other name is left to the fragment adapter.
    while (true) {
      when (reader.selectName(NAMES)) {
        0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The fragment is read from the same object again, starting from its beginning.
    reader.rewind()
    // Runs after the rewind so the fragment sees the object from its first field. The reader must
    // support rewinding for this to work.
    val paymentFragment = PaymentAdapter.fromJson(reader, customScalarAdapters)
    val typename = _typename
    if (typename == null) {
      missingField(reader, "__typename")
    }
    return AllPaymentsQuery.Node(
      __typename = typename,
      paymentFragment = paymentFragment
    )
  }

  fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: AllPaymentsQuery.Node,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    // No name is written first: the fragment's fields go straight into the current object, next to
    // __typename.
    PaymentAdapter.toJson(writer, customScalarAdapters, value.paymentFragment)
  }
}
