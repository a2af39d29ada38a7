package app.graphql3

import app.graphql.adapter.RefreshTokenVariablesAdapter
import app.graphql.adapter.RevokeTokenAdapter
import app.graphql.selections.LogoutMutationSelections
import app.graphql2.CommonFields
import i6.P_2
import i6.a_2
import i6.d
import i6.q_2
import i6.z_2
import m6.g_2

/**
 * refreshToken is non-null to match the String! declaration in the document.
 */
data class LogoutMutation(
  val refreshToken: String
) : P_2<LogoutMutation.Data> {
  override fun a(): a_2<Data> = RevokeTokenAdapter.d()

  override fun b(): String = "be52ae8d3ffff60d14f627815d8fde41105be668de5c1130f4dd066f91c82227"

  override fun c(): String = document

  override fun d(writer: g_2,
      customScalarAdapters: z_2, withDefaultValues: Boolean) {
    RefreshTokenVariablesAdapter.writeRefreshToken(writer, this, customScalarAdapters,
        withDefaultValues)
  }

  override fun e(): q_2 {
    val builder =
        q_2.a_2("data", CommonFields.mutationType).d(LogoutMutationSelections.root)
    return builder.b()
  }

  /**
   * Must stay equal to the operation name declared in the document string.
   */
  override fun f(): String = "Logout"

  data class Data(
    val revokeToken: RevokeToken?
  ) : P_2.a_2

  /**
   * revoked is always present once revokeToken is, although revokeToken itself may be null.
   */
  data class RevokeToken(
    val revoked: Int
  )

  companion object {
    val document: String
      get() = "mutation Logout(\$refreshToken: String!) { revokeToken(refreshToken: \$refreshToken) { revoked } }"
  }
}
