/*
 * Converts the payload of the embedded-secret mutation, which holds two optional strings,
 * secretKey and setupIntentId. Neither field is checked, so fromJson returns a payload even from
 * an empty object, with both values null. EmbeddedSecretQueryAdapter calls this adapter inside
 * obj() and nullable() wrappers.
 */
package app.graphql.adapter


import com.apollographql.apollo.api.NullableStringAdapter
import app.graphql3.GetEmbeddedSecretForNewPaymentInstructionMutation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object SetupIntentAdapter : Adapter<GetEmbeddedSecretForNewPaymentInstructionMutation.Payload> {
  private val NAMES: List<String> = listOf(
    "secretKey",
    "setupIntentId"
  )

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetEmbeddedSecretForNewPaymentInstructionMutation.Payload,
  ) {
    write(writer, customScalarAdapters, value)
  }

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): GetEmbeddedSecretForNewPaymentInstructionMutation.Payload {
    var _secretKey: String? = null
    var _setupIntentId: String? = null
    // The loop's results go straight into the payload with no required-field checks. A key that
    // appears twice keeps its last value.
    while (true) {
      when (reader.selectName(NAMES)) {
        0 -> _secretKey = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _setupIntentId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return GetEmbeddedSecretForNewPaymentInstructionMutation.Payload(
      secretKey = _secretKey,
      setupIntentId = _setupIntentId
    )
  }

  fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetEmbeddedSecretForNewPaymentInstructionMutation.Payload,
  ) {
    writer.name("secretKey")
    // Null values are written as JSON null, so both keys are always present in the output.
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.secretKey)

    writer.name("setupIntentId")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.setupIntentId)
  }
}
