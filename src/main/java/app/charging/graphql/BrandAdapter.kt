/*
 * Converts between JSON and PaymentFragment.Operator in both directions. fromJson gathers four
 * members from keys in any order and then builds the object. toJson writes them back in a fixed
 * order. Neither method opens or closes the enclosing JSON object.
 */
package app.charging.graphql


import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
/**
 * @see PaymentFragment.Operator
 */
object BrandAdapter : Adapter<PaymentFragment.Operator> {
  /**
   * Each name's position is the index that selectName returns, so this list must stay in step with
   * the numbered branches of fromJson.
   */
  private val fieldNames = listOf(
    "pk",
    "name",
    "logoDark",
    "__typename"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaymentFragment.Operator {
    var pk: Int? = null
    var name: String? = null
    var logoDark: String? = null
    var typename: String? = null
    while (true) {
      // For {"name":"A","pk":3} the loop runs branch 1, then branch 0, then leaves through else; a
      // repeated key overwrites the earlier value.
      when (reader.selectName(fieldNames)) {
        0 -> pk = NullableIntAdapter.fromJson(reader, customScalarAdapters)

        1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)

        2 -> logoDark = NullableStringAdapter.fromJson(reader, customScalarAdapters)

        3 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)

        else -> break
      }
    }
    // missingField throws, so no Operator is built without name or __typename, while pk and
    // logoDark may stay null.
    if (name == null) {
      missingField(reader, "name")
    }
    if (typename == null) {
      missingField(reader, "__typename")
    }
    return PaymentFragment.Operator(
      pk = pk,
      name = name,
      logoDark = logoDark,
      __typename = typename
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PaymentFragment.Operator) {
    writer.name("pk")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.pk)

    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)

    writer.name("logoDark")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.logoDark)

    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
  }
}
