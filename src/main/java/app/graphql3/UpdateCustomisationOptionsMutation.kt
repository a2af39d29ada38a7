/*
 * Builds the UpdateCustomisationOptions GraphQL mutation, which sends an avatar and a map style
 * and reads back a success flag. AvatarAndMapStyleWriter writes both variables from this instance,
 * the document or fixed id is sent, and UpdateCustomisationOptionsAdapter decodes the reply into
 * Data. rootField anchors the selections on the mutation root type.
 */
package app.graphql3


import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.graphql.adapter.AvatarAndMapStyleWriter
import app.graphql.adapter.UpdateCustomisationOptionsAdapter
import app.graphql.UpdateCustomisationOptionsMutationSelections
import app.graphql2.CommonFields
/**
 * Each option is Optional<String?> because the document declares both variables as nullable
 * String, so a caller can omit one, send it as null, or send a value.
 */
data class UpdateCustomisationOptionsMutation(
  val avatar: Optional<String?>,
  val mapStyle: Optional<String?>
) : Mutation<UpdateCustomisationOptionsMutation.Data> {
  override fun adapter(): Adapter<Data> = UpdateCustomisationOptionsAdapter.obj()

  override fun id(): String = "4d9715290bff4daec01a5d879d8d32303f0100deb0095001c4bac4a38de71388"

  override fun document(): String = document

  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    AvatarAndMapStyleWriter.write(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun rootField(): CompiledField {
    val builder =
        CompiledField.Builder("data", CommonFields.mutationType).selections(UpdateCustomisationOptionsMutationSelections.INSTANCE.selections)
    return builder.build()
  }

  override fun name(): String = "UpdateCustomisationOptions"

  data class Data(
    val updateCustomisationOptions: UpdateCustomisationOptions?
  ) : Mutation.Data

  /**
   * success is Boolean?, so a null result must be handled apart from false.
   */
  data class UpdateCustomisationOptions(
    val success: Boolean?
  )

  companion object {
    val document: String
      get() = "mutation UpdateCustomisationOptions(\$avatar: String, \$mapStyle: String) { updateCustomisationOptions(avatar: \$avatar, mapStyle: \$mapStyle) { success } }"
  }
}
