package app.graphql.adapter

import app.graphql3.SubmitLocationPhotosMutation
import i6.a_2
import i6.b_2
import i6.z_2
import m6.f_2
import m6.g_2

object SubmitSuccessAdapter: a_2<SubmitLocationPhotosMutation.SubmitLocationPhotos> {
    private val RESPONSE_NAMES = listOf("success")


    override fun a(reader: f_2, customScalarAdapters: z_2): SubmitLocationPhotosMutation.SubmitLocationPhotos {
        var success: Boolean? = null
        while (true) {
            when (reader.x2(RESPONSE_NAMES)) {
                // Reads with b_2.f, the same adapter the writer uses below.
                0 -> success = b_2.f.a(reader, customScalarAdapters)
                else -> break
            }
        }
        // "success" goes through the missing-field call, unlike SuccessWrapperAdapter, which lets
        // it stay null.
        if (success == null) i6.f_2.a(reader, "success")
        return SubmitLocationPhotosMutation.SubmitLocationPhotos(success = success)
    }

    override fun b(writer: g_2, customScalarAdapters: z_2, value: SubmitLocationPhotosMutation.SubmitLocationPhotos) {
        writer.b1("success")
        b_2.f.b(writer, customScalarAdapters, value.success)
    }
}
