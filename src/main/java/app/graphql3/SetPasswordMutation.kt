/*
 * Describes a GraphQL mutation that sets a new password and reports success. Its single password
 * property is the String! variable that the document declares. That property is written by an
 * input adapter that receives the whole operation, and replies are read by the response adapter
 * into Data.
 */
package app.graphql3

import app.graphql.SetPasswordSelection
import app.graphql.adapter.PasswordInputAdapter
import app.graphql.adapter.SetPasswordAdapter
import app.graphql2.CommonFields
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.json.JsonWriter

data class SetPasswordMutation(
  val password: String,
) : Mutation<SetPasswordMutation.Data> {
  companion object Document {
    val document: String
      get() = "mutation SetPassword(${'$'}password: String!) { setPassword(password: ${'$'}password) { success } }"
  }

  override fun id(): String = "0448d7cc6351185d3b33f23bdfb54a7f227cf8c15aa65d4b1c75ec8c3c699d57"

  override fun name(): String = "SetPassword"

  override fun document(): String = document

  override fun adapter(): Adapter<Data> = SetPasswordAdapter.obj()
  
  override fun serializeVariables(jsonWriter: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
    PasswordInputAdapter.write(jsonWriter, this, customScalarAdapters, withDefaultValues)}

  /**
   * Builds the root field from the shared selection set on each call. The root is named data and
   * typed as the mutation type.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", CommonFields.mutationType).selections(SetPasswordSelection.INSTANCE.selections).build()

  /**
   * The payload is nullable, so a null setPassword field in the reply is allowed.
   */
  data class Data(
    val setPassword: Payload?
  ) : Mutation.Data

  data class Payload(
    val success: Boolean
  ) {
    override fun toString(): String = "SetPassword(success=$success)"
  }
}
