/*
 * Converts PaymentQuery.Operator between JSON and Kotlin; it has the same pk, logoDark and name
 * fields as ChargingNetworkAdapter's type but no __typename. fromJson gathers the fields in
 * whatever order they arrive, and toJson writes them in the order pk, logoDark, name.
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

object ChargingNetworkBrandAdapter : Adapter<PaymentQuery.Operator> {
  private val RESPONSE_FIELDS = listOf(
  "pk",
  "logoDark",
  "name"
)
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PaymentQuery.Operator {
    var _pk: kotlin.Int? = null
    var _logoDark: kotlin.String? = null
    var _name: kotlin.String? = null
    while (true) {
      when (reader.selectName(RESPONSE_FIELDS)) {
        // NullableIntAdapter accepts a JSON null here, so an explicit null pk ends the same as an
        // absent one.
        0 -> _pk = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        1 -> _logoDark = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Only name is required: {"name":"N"} yields null pk and null logoDark, while {"pk":7} with no
    // name ends in missingField raising an error for name.
    return PaymentQuery.Operator(
      pk = _pk,
      logoDark = _logoDark,
      name = _name ?: missingField(reader, "name")
    )
  }

  override fun toJson(writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PaymentQuery.Operator,
  ) {
    writer.name("pk")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.pk)
    writer.name("logoDark")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.logoDark)
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
  }
}
