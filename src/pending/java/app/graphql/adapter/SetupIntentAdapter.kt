package app.graphql.adapter

import app.graphql3.GetEmbeddedSecretForNewPaymentInstructionMutation
import i6.Adapter
import i6.Adapters
import i6.CustomScalarAdapters
import m6.JsonReader
import m6.JsonWriter

/**
 * Both fields are nullable, so an empty object parses to a Payload with secretKey and
 * setupIntentId both null.
 */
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
    while (true) {
      when (reader.selectName(NAMES)) {
        // A JSON null and an absent key both leave the value null, and the two cases are not told
        // apart.
        0 -> _secretKey = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _setupIntentId = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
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
    // Both keys are always written, null values included.
    writer.name("secretKey")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.secretKey)

    writer.name("setupIntentId")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.setupIntentId)
  }
}
