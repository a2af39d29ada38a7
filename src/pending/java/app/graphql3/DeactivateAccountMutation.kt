package app.graphql3

import app.graphql.adapter.DeactivateAccountMutationAdapter
import i6.P_2
import i6.q_2
import i6.z_2
import m6.g_2
import selections.DeactivateAccountMutationSelections
import app.graphql2.CommonFields

class DeactivateAccountMutation : P_2<DeactivateAccountMutation.Data> {
  // Operation id
  override fun b(): String = "1b59520b10e794d488562d39dac83088fc698d64b4240bfd35491ef8ad64418b"

  // Operation document
  override fun c(): String = DeactivateAccountCompanion.document()

  // Response adapter
  override fun a(): i6.a_2<Data> =
      i6.d(DeactivateAccountMutationAdapter)

  // Root field with its selections
  override fun e(): q_2 = q_2.a_2("data", CommonFields.getMutationType())
      .d(DeactivateAccountMutationSelections.root())
      .b()

  // This mutation has no variables to write
  override fun d(
    writer: g_2,
    customScalarAdapters: z_2,
    withDefaults: Boolean,
  ) {
  }

  // Operation name
  override fun f(): String = "DeactivateAccount"

  /**
   * Discarding the class and comparing only class identity makes any two instances equal, since
   * there are no properties to compare.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == DeactivateAccountMutation::class

  /**
   * Hash from the class alone, so equal instances always share a hash code, as equals requires.
   */
  override fun hashCode(): Int = DeactivateAccountMutation::class.hashCode()

  data class Data(
    val deactivateAccount: DeactivateAccount?,
  ) : P_2.a_2

  data class DeactivateAccount(
    val success: Boolean?,
  )

  companion object DeactivateAccountCompanion {
    /**
     * No variables are declared here, which is why the variable writer above is empty.
     */
    fun document() =
        """mutation DeactivateAccount { deactivateAccount { success } }"""
  }
}
