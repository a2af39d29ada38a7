/*
 * Describes a GraphQL mutation that asks the server to send a password reset email to the given
 * address and reports whether it succeeded. The email property is the single String! variable,
 * written by a shared field writer. The response adapter builds Data, whose payload is null when
 * the field comes back null.
 */
package app.graphql3

import app.graphql.SendPasswordResetEmailSelection
import app.graphql.adapter.EmailFieldWriter
import app.graphql.adapter.SendPasswordResetEmailMutationAdapter
import app.graphql2.CommonFields
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.json.JsonWriter

data class SendPasswordResetEmailMutation(
  val email: String,
) : Mutation<SendPasswordResetEmailMutation.Data> {
  companion object Document {
    val document: String
      get() = "mutation SendPasswordResetEmail(${'$'}email: String!) { sendPasswordResetEmail(email: ${'$'}email) { success } }"
  }

  override fun id(): String = "e0bd91891e34305e67a95872d26723f1f7199206175cc52886b3945977afcff9"

  override fun name(): String = "SendPasswordResetEmail"

  override fun document(): String = document

  override fun adapter(): Adapter<Data> = SendPasswordResetEmailMutationAdapter.obj()
  
  override fun serializeVariables(jsonWriter: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
    // Hands over the whole operation so the writer can read the email property from it.
    EmailFieldWriter.write(jsonWriter, this, customScalarAdapters, withDefaultValues)}

  override fun rootField(): CompiledField = CompiledField.Builder("data", CommonFields.mutationType).selections(SendPasswordResetEmailSelection.INSTANCE.selections).build()

  data class Data(
    val sendPasswordResetEmail: Payload?
  ) : Mutation.Data

  /**
   * success is non-null, so a payload cannot be built without it.
   */
  data class Payload(
    val success: Boolean
  ) {
    override fun toString(): String = "SendPasswordResetEmail(success=$success)"
  }
}
