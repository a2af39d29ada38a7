/*
 * Describes the UpdateNameDetails GraphQL mutation, which sends a first and last name and reads
 * back a nullable success flag. Apollo calls serializeVariables to write both names through
 * NameInputAdapter and sends the document text with its name and id from the companion object. It
 * then parses the reply into Data with UpdateNameDetailsAdapter.
 */
package app.graphql3

import app.graphql.UpdateNameDetailsMutationSelections
import app.graphql.adapter.NameInputAdapter
import app.graphql.adapter.UpdateNameDetailsAdapter
import app.graphql2.CommonFields
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

public data class UpdateNameDetailsMutation(
  public val firstName: String,
  public val lastName: String,
) : Mutation<UpdateNameDetailsMutation.Data> {
  public override fun adapter(): Adapter<Data> = UpdateNameDetailsAdapter.obj()

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun id(): String = OPERATION_ID

  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaults: Boolean) = NameInputAdapter.write(writer, this, customScalarAdapters, withDefaults)

  public override fun rootField(): CompiledField = CompiledField.Builder("data",
      CommonFields.mutationType).selections(UpdateNameDetailsMutationSelections.INSTANCE.selections).build()

  /**
   * updateNameDetails is nullable, so callers must handle a missing result as well as a null
   * success.
   */
  public data class Data(
    public val updateNameDetails: UpdateNameDetails?,
  ) : Mutation.Data

  public data class UpdateNameDetails(
    public val success: Boolean?,
  )

  public companion object {
    /**
     * Both variables are declared String!, which matches the non-null Kotlin properties firstName
     * and lastName.
     */
    public val OPERATION_DOCUMENT: String =
        "mutation UpdateNameDetails(${'$'}firstName: String!, ${'$'}lastName: String!) { updateNameDetails(firstName: ${'$'}firstName, lastName: ${'$'}lastName) { success } }"

    public val OPERATION_NAME: String = "UpdateNameDetails"

    public val OPERATION_ID: String =
        "f5c388ec82c30b94f6703b35b579879d9d71d5da87235aa00f19fced44a01ba0"
  }
}
