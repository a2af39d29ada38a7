/*
 * Builds the Logout GraphQL mutation, which sends one refresh token to revokeToken and reads back
 * the revoked field. Apollo writes the token through RefreshTokenVariablesAdapter, sends the
 * document or its fixed id, and decodes the reply into Data with RevokeTokenAdapter. rootField
 * anchors the selections on the mutation root type.
 */
package app.graphql3


import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.graphql.adapter.RefreshTokenVariablesAdapter
import app.graphql.adapter.RevokeTokenAdapter
import app.graphql.LogoutMutationSelections
import app.graphql2.CommonFields
/**
 * refreshToken is a non-null String, matching the String! variable the document declares, so a
 * value must always be supplied.
 */
data class LogoutMutation(
  val refreshToken: String
) : Mutation<LogoutMutation.Data> {
  override fun adapter(): Adapter<Data> = RevokeTokenAdapter.obj()

  override fun id(): String = "be52ae8d3ffff60d14f627815d8fde41105be668de5c1130f4dd066f91c82227"

  override fun document(): String = document

  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    RefreshTokenVariablesAdapter.writeRefreshToken(writer, this, customScalarAdapters,
        withDefaultValues)
  }

  override fun rootField(): CompiledField {
    val builder =
        CompiledField.Builder("data", CommonFields.mutationType).selections(LogoutMutationSelections.instance.selections)
    return builder.build()
  }

  override fun name(): String = "Logout"

  /**
   * revokeToken is nullable, so a reply without that object still decodes.
   */
  data class Data(
    val revokeToken: RevokeToken?
  ) : Mutation.Data

  data class RevokeToken(
    val revoked: Int
  )

  companion object {
    val document: String
      get() = "mutation Logout(\$refreshToken: String!) { revokeToken(refreshToken: \$refreshToken) { revoked } }"
  }
}
