/*
 * Reads and writes the data of SubmitLocationPhotosMutation. Its single member,
 * submitLocationPhotos, is handled by SubmitSuccessAdapter wrapped in obj() and nullable().
 */
package app.graphql.adapter


import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.graphql3.SubmitLocationPhotosMutation
object SubmitLocationPhotosAdapter : Adapter<SubmitLocationPhotosMutation.Data> {
    private val RESPONSE_NAMES = listOf("submitLocationPhotos")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubmitLocationPhotosMutation.Data {
        var submitLocationPhotos: SubmitLocationPhotosMutation.SubmitLocationPhotos? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> submitLocationPhotos = SubmitSuccessAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If the member is missing or null, Data holds null. The success check in
        // SubmitSuccessAdapter runs only when an object is present.
        return SubmitLocationPhotosMutation.Data(submitLocationPhotos)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubmitLocationPhotosMutation.Data) {
        writer.name("submitLocationPhotos")
        SubmitSuccessAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.submitLocationPhotos)
    }
}
