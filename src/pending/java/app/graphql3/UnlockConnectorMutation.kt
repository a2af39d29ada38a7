package app.graphql3

import app.graphql.adapter.SessionSerializer
import app.graphql.adapter.UnlockConnectorAdapter
import app.graphql.selections.UnlockConnectorMutationSelections
import app.graphql2.CommonFields
import i6.P_2
import i6.a_2
import i6.d
import i6.q_2
import i6.z_2
import m6.g_2

/**
 * session is non-null to match the document's Int! declaration, so a request is never built
 * without it.
 */
data class UnlockConnectorMutation(
  val session: Int
) : P_2<UnlockConnectorMutation.Data> {
  override fun a(): a_2<Data> = UnlockConnectorAdapter.d()

  override fun b(): String = "466a99275f9e3916a136b536d4fe40b22a5b1bbc81052baacfb97033d1fb7b26"

  override fun c(): String = document

  override fun d(writer: g_2,
      customScalarAdapters: z_2, withDefaultValues: Boolean) {
    SessionSerializer.write(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun e(): q_2 {
    val builder =
        q_2.a_2("data", CommonFields.mutationType).d(UnlockConnectorMutationSelections.root)
    return builder.b()
  }

  /**
   * Must stay equal to the operation name declared in the document string; change both together.
   */
  override fun f(): String = "UnlockConnector"

  data class Data(
    val unlockConnector: UnlockConnector?
  ) : P_2.a_2

  /**
   * success is nullable, so callers must treat null separately from false.
   */
  data class UnlockConnector(
    val success: Boolean?
  )

  companion object {
    val document: String
      get() = "mutation UnlockConnector(\$session: Int!) { unlockConnector(session: \$session) { success } }"
  }
}
