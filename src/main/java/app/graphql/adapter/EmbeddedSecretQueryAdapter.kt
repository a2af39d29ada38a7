/*
 * Converts the data root of the mutation that fetches an embedded secret for a new payment
 * instruction. Its only field is an optional object, which SetupIntentAdapter handles inside the
 * obj() and nullable() wrappers. A missing or null field leaves the payload null instead of
 * failing.
 */
package app.graphql.adapter


import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.graphql3.GetEmbeddedSecretForNewPaymentInstructionMutation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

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
    // Stays null when the key is absent; unlike the required fields elsewhere, no missingField
    // check follows.
    var _getEmbeddedSecretForNewPaymentInstruction:
        GetEmbeddedSecretForNewPaymentInstructionMutation.Payload? = null
    while (true) {
      when (reader.selectName(NAMES)) {
        // obj() handles the braces around the nested object, and nullable() lets a JSON null
        // through before SetupIntentAdapter reads the two strings.
        0 -> _getEmbeddedSecretForNewPaymentInstruction =
            SetupIntentAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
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
    writer.name("getEmbeddedSecretForNewPaymentInstruction")
    // Uses the same wrapper chain as fromJson, so a null payload is written as JSON null under the
    // name.
    SetupIntentAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.getEmbeddedSecretForNewPaymentInstruction)
  }
}
