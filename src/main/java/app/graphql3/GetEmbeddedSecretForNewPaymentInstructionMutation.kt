/*
 * Describes a GraphQL mutation that takes one instruction type and returns a payload with a secret
 * key and a setup intent id. The instructionType property is the only variable. serializeVariables
 * hands the whole operation to an input adapter to write it, and the response adapter fills Data.
 * As this is a data class, two operations with the same instruction type are equal.
 */
package app.graphql3

import app.graphql.EmbeddedSecretQuery
import app.graphql.adapter.EmbeddedSecretQueryAdapter
import app.graphql.adapter.InstructionTypeInputAdapter
import app.graphql2.CommonFields
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.json.JsonWriter

data class GetEmbeddedSecretForNewPaymentInstructionMutation(
  val instructionType: String,
) : Mutation<GetEmbeddedSecretForNewPaymentInstructionMutation.Data> {
  companion object Document {
    val document: String
      get() = "mutation GetEmbeddedSecretForNewPaymentInstruction(${'$'}instructionType: String!) { getEmbeddedSecretForNewPaymentInstruction(instructionType: ${'$'}instructionType) { secretKey setupIntentId } }"
  }

  override fun id(): String = "cc0d94f4f803b8a8d625ad90fb2d0c4907dd4064abb0ea799c2d4da60f2c22f2"

  override fun name(): String = "GetEmbeddedSecretForNewPaymentInstruction"

  override fun document(): String = document

  override fun adapter(): Adapter<Data> = EmbeddedSecretQueryAdapter.obj()
  
  override fun serializeVariables(jsonWriter: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
        // Passes the whole operation so the adapter can read instructionType from it. The document
        // declares that variable as String!, which matches the non-null Kotlin type.
        InstructionTypeInputAdapter.write(jsonWriter, this,
        customScalarAdapters, withDefaultValues)}

  override fun rootField(): CompiledField = CompiledField.Builder("data", CommonFields.mutationType).selections(EmbeddedSecretQuery.instance.selections).build()

  data class Data(
    val getEmbeddedSecretForNewPaymentInstruction: Payload?
  ) : Mutation.Data

  data class Payload(
    val secretKey: String?,
    val setupIntentId: String?
  ) {
    override fun toString(): String = "GetEmbeddedSecretForNewPaymentInstruction(secretKey=$secretKey, setupIntentId=$setupIntentId)"
  }
}
