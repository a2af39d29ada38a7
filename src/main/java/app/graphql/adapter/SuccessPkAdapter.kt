/*
 * Converts the photo-upload mutation's result between JSON and its model, pairing a required
 * Boolean, success, with an optional integer, pk. fromJson collects both keys in any order and
 * then requires only success to be present.
 */
package app.graphql.adapter

import app.graphql3.UploadTempLocationPhotoMutation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.missingField


/**
 * The uploadTempLocationPhoto result of UploadTempLocationPhotoMutation: success and the photo pk.
 */
object SuccessPkAdapter : Adapter<UploadTempLocationPhotoMutation.UploadTempLocationPhoto> {
    private val RESPONSE_NAMES = listOf("success", "pk")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UploadTempLocationPhotoMutation.UploadTempLocationPhoto {
        var success: Boolean? = null
        var pk: Int? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> success = BooleanAdapter.fromJson(reader, customScalarAdapters)
                // NullableIntAdapter accepts a JSON null, so pk can end up null either from that
                // or from the key being absent.
                1 -> pk = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Only success is checked: a response such as {"success": true} with no pk builds a result
        // whose pk is null.
        return UploadTempLocationPhotoMutation.UploadTempLocationPhoto(success = success ?: missingField(reader, "success"), pk = pk)
    }

    /**
     * Writes both keys on every call, emitting JSON null for a missing pk.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UploadTempLocationPhotoMutation.UploadTempLocationPhoto) {
        writer.name("success")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
        writer.name("pk")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.pk)
    }
}
