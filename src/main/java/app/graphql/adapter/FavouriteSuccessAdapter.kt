/*
 * Converts the AddFavourite result to and from JSON through its single success key, a Boolean that
 * may be null. fromJson loops over matching keys, and toJson delegates to write. write emits the
 * key without opening an object, because AddFavouriteAdapter wraps this adapter in obj(), which
 * provides the braces.
 */
package app.graphql.adapter


import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.graphql3.AddFavouriteMutation.*

object FavouriteSuccessAdapter : Adapter<AddFavourite> {
    private val fieldNames = listOf("success")

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): AddFavourite {
        // Remains null both when success is missing and when it is JSON null, since
        // NullableBooleanAdapter accepts null.
        var success: Boolean? = null
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> success = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return AddFavourite(success = success)
    }

    override fun toJson(writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: AddFavourite,
    ) {
        write(writer, customScalarAdapters, value)
    }

    fun write(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: AddFavourite,
    ) {
        writer.name("success")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.success)
    }
}
