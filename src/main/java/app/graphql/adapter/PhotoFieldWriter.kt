/*
 * Writes the single photo variable of UploadTempLocationPhotoMutation into an open JSON object.
 */
package app.graphql.adapter

import app.graphql3.UploadTempLocationPhotoMutation
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.UploadAdapter
import com.apollographql.apollo.api.json.JsonWriter

/**
 * Writes the variables of UploadTempLocationPhotoMutation: only "photo", the file upload.
 */
object PhotoFieldWriter {
    fun serializeVariables(writer: JsonWriter, value: UploadTempLocationPhotoMutation, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
        writer.name("photo")
        // UploadAdapter writes the photo as an Upload value rather than as a string.
        UploadAdapter.toJson(writer, customScalarAdapters, value.photo)
    }
}
