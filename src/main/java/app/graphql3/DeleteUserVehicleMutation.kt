/*
 * Describes a mutation that deletes one user vehicle, picked by its integer pk, and reads back a
 * nullable success flag. The pk property is the sole variable; serializeVariables passes the whole
 * object to PkInputAdapter2 to write it as $pk. Equality and hashing come from the data class, so
 * instances with the same pk are equal. DeleteUserVehicleAdapter turns the reply into Data.
 */
package app.graphql3



import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import app.graphql.adapter.DeleteUserVehicleAdapter
import app.graphql.adapter.PkInputAdapter2
import app.graphql.DeleteUserVehicleMutationSelections
import app.graphql2.CommonFields

/**
 * pk is non-null, matching the Int! declared for $pk, so the variable is always sent.
 */
data class DeleteUserVehicleMutation(
  val pk: Int,
) : Mutation<DeleteUserVehicleMutation.Data> {
  // Operation id
  override fun id(): String = "c8618a9f14bf06ab23c32fd987e052aececbfb759a2454fef1b22a2aaf7ce202"

  // Operation document
  override fun document(): String = DeleteUserVehicleCompanion.document()

  // Response adapter
  override fun adapter(): Adapter<Data> =
      DeleteUserVehicleAdapter.obj()

  // Root field with its selections
  override fun rootField(): CompiledField = CompiledField.Builder("data", CommonFields.mutationType)
      .selections(DeleteUserVehicleMutationSelections.INSTANCE.selections)
      .build()

  // Writes the operation variables
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaults: Boolean,
  ) {
    // PkInputAdapter2 gets this object and reads pk from it; the other arguments are passed as
    // given.
    PkInputAdapter2.write(writer, this, customScalarAdapters, withDefaults)
  }

  // Operation name
  override fun name(): String = "deleteUserVehicleMutation"

  /**
   * Both levels are nullable: deleteUserVehicle may be null, and so may success inside it.
   */
  data class Data(
    val deleteUserVehicle: DeleteUserVehicle?,
  ) : Mutation.Data

  data class DeleteUserVehicle(
    val success: Boolean?,
  )

  companion object DeleteUserVehicleCompanion {
    /**
     * Each ${'$'} yields a literal $, so the server receives $pk in the variable declaration and
     * in the argument.
     */
    fun document() =
        """mutation deleteUserVehicleMutation(${'$'}pk: Int!) { deleteUserVehicle(pk: ${'$'}pk) { success } }"""
  }
}
