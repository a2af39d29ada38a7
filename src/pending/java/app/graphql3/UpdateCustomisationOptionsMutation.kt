package app.graphql3

import app.graphql.adapter.AvatarAndMapStyleWriter
import app.graphql.adapter.UpdateCustomisationOptionsAdapter
import app.graphql.selections.UpdateCustomisationOptionsMutationSelections
import app.graphql2.CommonFields
import i6.P_2
import i6.W_2
import i6.a_2
import i6.d
import i6.q_2
import i6.z_2
import m6.g_2

/**
 * Both variables are nullable in the document, so avatar and mapStyle can each be omitted
 * independently.
 */
data class UpdateCustomisationOptionsMutation(
  val avatar: W_2<String?>,
  val mapStyle: W_2<String?>
) : P_2<UpdateCustomisationOptionsMutation.Data> {
  override fun a(): a_2<Data> = UpdateCustomisationOptionsAdapter.d()

  override fun b(): String = "4d9715290bff4daec01a5d879d8d32303f0100deb0095001c4bac4a38de71388"

  override fun c(): String = document

  override fun d(writer: g_2,
      customScalarAdapters: z_2, withDefaultValues: Boolean) {
    AvatarAndMapStyleWriter.write(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun e(): q_2 {
    val builder =
        q_2.a_2("data", CommonFields.mutationType).d(UpdateCustomisationOptionsMutationSelections.root)
    return builder.b()
  }

  /**
   * Must stay equal to the operation name declared in the document string.
   */
  override fun f(): String = "UpdateCustomisationOptions"

  data class Data(
    val updateCustomisationOptions: UpdateCustomisationOptions?
  ) : P_2.a_2

  /**
   * success is nullable, so a null result must be handled apart from false.
   */
  data class UpdateCustomisationOptions(
    val success: Boolean?
  )

  companion object {
    /**
     * The selection asks for nothing but success, so no updated values come back.
     */
    val document: String
      get() = "mutation UpdateCustomisationOptions(\$avatar: String, \$mapStyle: String) { updateCustomisationOptions(avatar: \$avatar, mapStyle: \$mapStyle) { success } }"
  }
}
