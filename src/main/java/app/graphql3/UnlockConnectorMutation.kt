/*
 * Builds the UnlockConnector GraphQL mutation, which passes one session number to unlockConnector
 * and reads back a success flag. SessionSerializer writes the session variable, the document or
 * fixed id is sent, and UnlockConnectorAdapter decodes the reply into Data. rootField anchors the
 * selections on the mutation root type.
 */
package app.graphql3


import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.graphql.adapter.SessionSerializer
import app.graphql.adapter.UnlockConnectorAdapter
import app.graphql.UnlockConnectorMutationSelections
import app.graphql2.CommonFields
/**
 * session is a plain Int because the document declares it as Int!, so it is always sent.
 */
data class UnlockConnectorMutation(
  val session: Int
) : Mutation<UnlockConnectorMutation.Data> {
  override fun adapter(): Adapter<Data> = UnlockConnectorAdapter.obj()

  override fun id(): String = "466a99275f9e3916a136b536d4fe40b22a5b1bbc81052baacfb97033d1fb7b26"

  override fun document(): String = document

  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    SessionSerializer.write(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun rootField(): CompiledField {
    val builder =
        CompiledField.Builder("data", CommonFields.mutationType).selections(UnlockConnectorMutationSelections.INSTANCE.selections)
    return builder.build()
  }

  override fun name(): String = "UnlockConnector"

  data class Data(
    val unlockConnector: UnlockConnector?
  ) : Mutation.Data

  /**
   * success is Boolean?, so callers have to handle null as well as true and false.
   */
  data class UnlockConnector(
    val success: Boolean?
  )

  companion object {
    val document: String
      get() = "mutation UnlockConnector(\$session: Int!) { unlockConnector(session: \$session) { success } }"
  }
}
