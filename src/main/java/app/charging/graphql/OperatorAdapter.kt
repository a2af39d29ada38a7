/*
 * Maps the operator of a ReceiptPaymentType, which has two optional fields, pk and logoDark. Since
 * neither is required, fromJson never calls missingField, and an empty object yields Operator(pk =
 * null, logoDark = null). SessionItemAdapter wraps this adapter with obj() in both directions.
 */
package app.charging.graphql

import app.charging.graphql.ReceiptPaymentType.Operator
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

@Suppress("RemoveExplicitTypeArguments", "RedundantNullableReturnType")
object OperatorAdapter : Adapter<Operator> {

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Operator
  ) {
    writer.name("pk")
    // NullableIntAdapter writes a null pk as JSON null, so the pk name is still present in the
    // output.
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.pk)
    writer.name("logoDark")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.logoDark)
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Operator {
    var pk: Int? = null
    var logoDark: String? = null
    while (true) {
      val __name = reader.selectName(RESPONSE_NAMES)
      when (__name) {
        // A repeated key overwrites the earlier value, so only the last pk or logoDark counts.
        0 -> pk = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        1 -> logoDark = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    @Suppress("UNCHECKED_CAST")
    return Operator(
      pk = pk,
      logoDark = logoDark
    )
  }

  private val RESPONSE_NAMES = listOf("pk", "logoDark")
}
