package app.graphql.adapter

import app.graphql3.GetEmbeddedSecretForNewPaymentInstructionMutation
import i6.Adapter
import i6.Adapters
import i6.CustomScalarAdapters
import m6.JsonReader
import m6.JsonWriter

/**
 * The single field is nullable, so a missing or null entry yields Data with a null payload rather
 * than a parse failure.
 */
object EmbeddedSecretQueryAdapter : Adapter<GetEmbeddedSecretForNewPaymentInstructionMutation.Data>
    {
  private val NAMES: List<String> = listOf(
    "getEmbeddedSecretForNewPaymentInstruction"
  )

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetEmbeddedSecretForNewPaymentInstructionMutation.Data,
  ) {
    write(writer, customScalarAdapters, value)
  }

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): GetEmbeddedSecretForNewPaymentInstructionMutation.Data {
    var _getEmbeddedSecretForNewPaymentInstruction:
        GetEmbeddedSecretForNewPaymentInstructionMutation.Payload? = null
    while (true) {
      when (reader.selectName(NAMES)) {
        // A JSON null is kept as null. A non-null object is parsed by SetupIntentAdapter.
        0 -> _getEmbeddedSecretForNewPaymentInstruction =
            Adapters.nullable(Adapters.obj(SetupIntentAdapter,
            false)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return GetEmbeddedSecretForNewPaymentInstructionMutation.Data(
      getEmbeddedSecretForNewPaymentInstruction =
          _getEmbeddedSecretForNewPaymentInstruction
    )
  }

  fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetEmbeddedSecretForNewPaymentInstructionMutation.Data,
  ) {
    // Written even when the payload is null, so the key always appears in the output.
    writer.name("getEmbeddedSecretForNewPaymentInstruction")
    Adapters.nullable(Adapters.obj(SetupIntentAdapter,
        false)).toJson(writer, customScalarAdapters, value.getEmbeddedSecretForNewPaymentInstruction)
  }
}
