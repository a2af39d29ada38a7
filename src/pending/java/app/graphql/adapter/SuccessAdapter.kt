package app.graphql.adapter

import app.graphql3.RemoveFavouriteMutation
import i6.Adapters
import i6.CustomScalarAdapters
import m6.JsonReader
import m6.JsonWriter
import i6.Adapter

object SuccessAdapter : Adapter<RemoveFavouriteMutation.RemoveFavourite> {
    private val RESPONSE_NAMES = listOf("success")

    /**
     * "success" is optional: if it never appears or is JSON null, the result holds a null success
     * and nothing fails.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemoveFavouriteMutation.RemoveFavourite {
        var success: Boolean? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> success = Adapters.NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> return RemoveFavouriteMutation.RemoveFavourite(success)
            }
        }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RemoveFavouriteMutation.RemoveFavourite) {
        // The name is written even when success is null.
        writer.name("success")
        Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.success)
    }
}
