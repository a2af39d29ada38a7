package app.graphql3

import app.graphql.adapter.DeleteUserVehicleAdapter
import app.graphql.adapter.PkInputAdapter2
import i6.P_2
import i6.q_2
import i6.z_2
import m6.g_2
import selections.DeleteUserVehicleMutationSelections
import app.graphql2.CommonFields

/**
 * As a data class, two mutations with the same pk are equal and hash alike.
 */
data class DeleteUserVehicleMutation(
  val pk: Int,
) : P_2<DeleteUserVehicleMutation.Data> {
  // Operation id
  override fun b(): String = "c8618a9f14bf06ab23c32fd987e052aececbfb759a2454fef1b22a2aaf7ce202"

  // Operation document
  override fun c(): String = DeleteUserVehicleCompanion.document()

  // Response adapter
  override fun a(): i6.a_2<Data> =
      i6.d(DeleteUserVehicleAdapter)

  // Root field with its selections
  override fun e(): q_2 = q_2.a_2("data", CommonFields.getMutationType())
      .d(DeleteUserVehicleMutationSelections.root())
      .b()

  // Writes the operation variables
  override fun d(
    writer: g_2,
    customScalarAdapters: z_2,
    withDefaults: Boolean,
  ) {
    // The document declares $pk as Int!, so the non-null pk is written under that exact name.
    PkInputAdapter2.write(writer, this, customScalarAdapters, withDefaults)
  }

  // Operation name
  override fun f(): String = "deleteUserVehicleMutation"

  data class Data(
    val deleteUserVehicle: DeleteUserVehicle?,
  ) : P_2.a_2

  data class DeleteUserVehicle(
    val success: Boolean?,
  )

  companion object DeleteUserVehicleCompanion {
    /**
     * ${'$'} keeps $pk literal in the raw string instead of substituting the property.
     */
    fun document() =
        """mutation deleteUserVehicleMutation(${'$'}pk: Int!) { deleteUserVehicle(pk: ${'$'}pk) { success } }"""
  }
}
