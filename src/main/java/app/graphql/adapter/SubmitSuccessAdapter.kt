/*
 * Converts the submitLocationPhotos result object, which holds one required success flag, between
 * JSON and SubmitLocationPhotosMutation.SubmitLocationPhotos.
 */
package app.graphql.adapter


import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import app.graphql3.SubmitLocationPhotosMutation
object SubmitSuccessAdapter: Adapter<SubmitLocationPhotosMutation.SubmitLocationPhotos> {
    private val RESPONSE_NAMES = listOf("success")


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubmitLocationPhotosMutation.SubmitLocationPhotos {
        var success: Boolean? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Reads with BooleanAdapter, the same adapter the writer uses below.
                0 -> success = BooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // An absent success member leaves the local null, and missingField then throws. Because
        // missingField returns Nothing, success is non-null in the constructor call.
        if (success == null) missingField(reader, "success")
        return SubmitLocationPhotosMutation.SubmitLocationPhotos(success = success)
    }

    /**
     * Writes the flag as a plain JSON boolean; the caller supplies the braces.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubmitLocationPhotosMutation.SubmitLocationPhotos) {
        writer.name("success")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
    }
}
