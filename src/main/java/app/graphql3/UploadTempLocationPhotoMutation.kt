/*
 * Describes the UploadTempLocationPhoto GraphQL mutation, which sends one file as an Apollo Upload
 * and reads back a success flag and an optional pk. Variables are written by PhotoFieldWriter, and
 * the reply is parsed into Data by UploadTempLocationPhotoMutationAdapter. rootField supplies the
 * selection tree under the mutation type.
 */
package app.graphql3

import app.graphql.UploadTempLocationPhotoMutationSelections
import app.graphql.adapter.PhotoFieldWriter
import app.graphql.adapter.UploadTempLocationPhotoMutationAdapter
import app.graphql2.CommonFields
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Upload
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

/**
 * photo is an Apollo Upload, declared FileUpload! in the document. Apollo sends operations that
 * carry Upload variables as multipart requests rather than plain JSON.
 */
public data class UploadTempLocationPhotoMutation(
  public val photo: Upload,
) : Mutation<UploadTempLocationPhotoMutation.Data> {
  public override fun adapter(): Adapter<Data> = UploadTempLocationPhotoMutationAdapter.obj()

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun id(): String = OPERATION_ID

  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaults: Boolean) = PhotoFieldWriter.serializeVariables(writer, this, customScalarAdapters, withDefaults)

  public override fun rootField(): CompiledField = CompiledField.Builder("data",
      CommonFields.mutationType).selections(UploadTempLocationPhotoMutationSelections.INSTANCE.selections).build()

  public data class Data(
    public val uploadTempLocationPhoto: UploadTempLocationPhoto?,
  ) : Mutation.Data

  /**
   * success is non-null here, unlike in the other mutations in this package, while pk may be null.
   * Both fields match the selection in OPERATION_DOCUMENT.
   */
  public data class UploadTempLocationPhoto(
    public val success: Boolean,
    public val pk: Int?,
  )

  public companion object {
    public val OPERATION_DOCUMENT: String =
        "mutation UploadTempLocationPhoto(${'$'}photo: FileUpload!) { uploadTempLocationPhoto(photo: ${'$'}photo) { success pk } }"

    public val OPERATION_NAME: String = "UploadTempLocationPhoto"

    public val OPERATION_ID: String =
        "4f4dda412f1200db0af67e8e63c9939abc187c283950b6ba887721379e59a489"
  }
}
