/*
 * Describes the AssignJuiceCard GraphQL mutation for an Apollo client. The operation text, name
 * and id come from companion constants, variables are written through HexCodeInputAdapter, and the
 * response is parsed into Data by AssignEjnCardAdapter. rootField builds the compiled selection
 * tree rooted at the mutation type.
 */
package app.graphql3

import app.graphql.AssignEjnCardSelection
import app.graphql.adapter.AssignEjnCardAdapter
import app.graphql.adapter.HexCodeInputAdapter
import app.graphql2.CommonFields
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

public data class AssignJuiceCardMutation(
  public val hexCode: String,
) : Mutation<AssignJuiceCardMutation.Data> {
  public override fun adapter(): Adapter<Data> = AssignEjnCardAdapter.obj()

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun id(): String = OPERATION_ID

  /**
   * Writes the hexCode variable by calling the adapter's extension on the writer, with this
   * mutation as the source. withDefaults is passed through unchanged.
   */
  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaults: Boolean) = with(HexCodeInputAdapter) { writer.writeHexCodeInput(this@AssignJuiceCardMutation, customScalarAdapters, withDefaults) }

  public override fun rootField(): CompiledField = CompiledField.Builder("data",
      CommonFields.mutationType).selections(AssignEjnCardSelection.INSTANCE.selections).build()

  public data class Data(
    public val assignEjnCard: AssignEjnCard?,
  ) : Mutation.Data

  /**
   * success is nullable, so a null here is distinct from false.
   */
  public data class AssignEjnCard(
    public val success: Boolean?,
  )

  public companion object {
    public val OPERATION_DOCUMENT: String =
        "mutation AssignJuiceCard(${'$'}hexCode: String!) { assignEjnCard(hexCode: ${'$'}hexCode) { success } }"

    public val OPERATION_NAME: String = "AssignJuiceCard"

    public val OPERATION_ID: String =
        "0fea401f5c2c2f56d710d9a903957d735234de0b1b5d987de579c7da47c14e5d"
  }
}
