/*
 * Converts the result object of RemoveFavouriteMutation to and from JSON. It holds one optional
 * success flag.
 */
package app.graphql.adapter


import com.apollographql.apollo.api.NullableBooleanAdapter
import app.graphql3.RemoveFavouriteMutation
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.Adapter
object SuccessAdapter : Adapter<RemoveFavouriteMutation.RemoveFavourite> {
    private val RESPONSE_NAMES = listOf("success")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemoveFavouriteMutation.RemoveFavourite {
        var success: Boolean? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Any index other than 0 returns the result at once, so a missing "success" gives
                // RemoveFavourite(null). NullableBooleanAdapter also maps a JSON null to null.
                0 -> success = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> return RemoveFavouriteMutation.RemoveFavourite(success)
            }
        }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RemoveFavouriteMutation.RemoveFavourite) {
        writer.name("success")
        // "success" is always written, as JSON null when the value is unknown.
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.success)
    }
}
