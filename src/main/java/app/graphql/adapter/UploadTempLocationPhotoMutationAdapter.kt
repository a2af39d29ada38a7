/*
 * Converts UploadTempLocationPhotoMutation response data to and from JSON. It hands the
 * uploadTempLocationPhoto payload object to SuccessPkAdapter with obj() and nullable().
 */
package app.graphql.adapter

import app.graphql3.UploadTempLocationPhotoMutation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object UploadTempLocationPhotoMutationAdapter : Adapter<UploadTempLocationPhotoMutation.Data> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): UploadTempLocationPhotoMutation.Data {
        var uploadTempLocationPhoto: UploadTempLocationPhotoMutation.UploadTempLocationPhoto? = null

        // The loop ends on any selectName result other than 0. If uploadTempLocationPhoto never
        // appears, or is JSON null, Data holds null rather than failing.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> {
                    // nullable() wraps obj(), so a JSON null is caught before obj() would try to
                    // open an object.
                    uploadTempLocationPhoto =
                        SuccessPkAdapter.obj().nullable().fromJson(
                            reader,
                            customScalarAdapters
                        )
                }

                else -> break
            }
        }

        return UploadTempLocationPhotoMutation.Data(uploadTempLocationPhoto = uploadTempLocationPhoto)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: UploadTempLocationPhotoMutation.Data
    ) {
        writer.name("uploadTempLocationPhoto")
        // The name is always written, followed by the payload object or JSON null.
        SuccessPkAdapter.obj().nullable().toJson(
            writer,
            customScalarAdapters,
            value.uploadTempLocationPhoto
        )
    }

    private val RESPONSE_NAMES = listOf("uploadTempLocationPhoto")
}
