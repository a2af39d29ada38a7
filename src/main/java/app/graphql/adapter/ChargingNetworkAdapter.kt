/*
 * Converts PaymentQuery.Operator1 between JSON and Kotlin with four fields: pk and logoDark may be
 * null, while name and __typename are required. fromJson collects the fields in whatever order
 * they arrive, matching each by its index in RESPONSE_FIELDS, then builds the object; toJson
 * writes all four in list order.
 */
package app.graphql.adapter


import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import app.graphql3.PaymentQuery

object ChargingNetworkAdapter : Adapter<PaymentQuery.Operator1> {
  private val RESPONSE_FIELDS = listOf(
  "pk",
  "logoDark",
  "name",
  "__typename"
)
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PaymentQuery.Operator1 {
    var _pk: kotlin.Int? = null
    var _logoDark: kotlin.String? = null
    var _name: kotlin.String? = null
    var _typename: kotlin.String? = null
    // Each branch number is the position of the name in RESPONSE_FIELDS, so reordering that list
    // without renumbering these cases would put values into the wrong variables.
    while (true) {
      when (reader.selectName(RESPONSE_FIELDS)) {
        0 -> _pk = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        1 -> _logoDark = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
        3 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Example: {"name":"N","pk":3} fills pk with 3 and leaves logoDark null, but then fails in
    // missingField for __typename; adding a __typename value lets it build.
    return PaymentQuery.Operator1(
      pk = _pk,
      logoDark = _logoDark,
      name = _name ?: missingField(reader, "name"),
      __typename = _typename ?: missingField(reader, "__typename")
    )
  }

  override fun toJson(writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PaymentQuery.Operator1,
  ) {
    writer.name("pk")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.pk)
    writer.name("logoDark")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.logoDark)
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
  }
}
