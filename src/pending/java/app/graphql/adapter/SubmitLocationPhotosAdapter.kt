package app.graphql.adapter

import app.graphql3.SubmitLocationPhotosMutation
import i6.a_2
import i6.b_2
import i6.z_2
import m6.f_2
import m6.g_2

/**
 * Reads and writes the mutation's data object, whose only key is "submitLocationPhotos".
 */
object SubmitLocationPhotosAdapter : a_2<SubmitLocationPhotosMutation.SubmitLocationPhotosData> {
    private val RESPONSE_NAMES = listOf("submitLocationPhotos")

    override fun a(reader: f_2, customScalarAdapters: z_2): SubmitLocationPhotosMutation.SubmitLocationPhotosData {
        var submitLocationPhotos: SubmitLocationPhotosMutation.SubmitLocationPhotos? = null
        while (true) {
            // Any index other than 0 ends the loop; if the key never appears, the field stays null
            // and no check runs.
            when (reader.x2(RESPONSE_NAMES)) {
                0 -> submitLocationPhotos = b_2.b(b_2.c(SubmitSuccessAdapter, false)).a(reader, customScalarAdapters)
                else -> break
            }
        }
        return SubmitLocationPhotosMutation.SubmitLocationPhotosData(submitLocationPhotos)
    }

    override fun b(writer: g_2, customScalarAdapters: z_2, value: SubmitLocationPhotosMutation.SubmitLocationPhotosData) {
        writer.b1("submitLocationPhotos")
        b_2.b(b_2.c(SubmitSuccessAdapter, false)).b(writer, customScalarAdapters, value.submitLocationPhotos)
    }
}
