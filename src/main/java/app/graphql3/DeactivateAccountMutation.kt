/*
 * Describes a GraphQL mutation that takes no variables, asks the server to deactivate the account
 * and reads back a nullable success flag. The client gets the text from the companion, the root
 * field from the shared mutation type plus prebuilt selections, and parses the reply through the
 * adapter into Data and DeactivateAccount.
 */
package app.graphql3



import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import app.graphql.adapter.DeactivateAccountMutationAdapter
import app.graphql.DeactivateAccountMutationSelections
import app.graphql2.CommonFields

class DeactivateAccountMutation : Mutation<DeactivateAccountMutation.Data> {
  // Operation id
  override fun id(): String = "1b59520b10e794d488562d39dac83088fc698d64b4240bfd35491ef8ad64418b"

  // Operation document
  override fun document(): String = DeactivateAccountCompanion.document()

  // Response adapter
  override fun adapter(): Adapter<Data> =
      DeactivateAccountMutationAdapter.obj()

  // Root field with its selections
  override fun rootField(): CompiledField = CompiledField.Builder("data", CommonFields.mutationType)
      .selections(DeactivateAccountMutationSelections.INSTANCE.selections)
      .build()

  // This mutation has no variables to write
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaults: Boolean,
  ) {
  }

  // Operation name
  override fun name(): String = "DeactivateAccount"

  /**
   * Any two instances are equal, since the class holds no variables or other state that could tell
   * them apart.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == DeactivateAccountMutation::class

  /**
   * The hash depends only on the class, so every instance gives the same value, in line with
   * equals.
   */
  override fun hashCode(): Int = DeactivateAccountMutation::class.hashCode()

  /**
   * deactivateAccount is null when the server returns null for the field, and success inside it
   * may be null as well.
   */
  data class Data(
    val deactivateAccount: DeactivateAccount?,
  ) : Mutation.Data

  data class DeactivateAccount(
    val success: Boolean?,
  )

  companion object DeactivateAccountCompanion {
    /**
     * The text selects the same deactivateAccount { success } shape that Data and
     * DeactivateAccount model.
     */
    fun document() =
        """mutation DeactivateAccount { deactivateAccount { success } }"""
  }
}
