/*
 * Converts the Data of the add-favourite mutation to and from JSON through its single addFavourite
 * key. That key holds a nullable nested object whose fields FavouriteSuccessAdapter handles, and
 * obj() supplies the object braces. toJson delegates to write, which emits only the key and value,
 * so an enclosing object must already be open.
 */
package app.graphql.adapter


import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.graphql3.AddFavouriteMutation.*

object AddFavouriteAdapter : Adapter<Data> {
    private val fieldNames = listOf("addFavourite")

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): Data {
        var addFavourite: AddFavourite? = null
        // Loops while the next matched key is addFavourite. If the key repeats, the last value
        // wins, and if it never appears the result holds null.
        while (reader.selectName(fieldNames) == 0) {
            addFavourite = FavouriteSuccessAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        }
        return Data(addFavourite = addFavourite)
    }

    override fun toJson(writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Data,
    ) {
        write(writer, customScalarAdapters, value)
    }

    fun write(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Data,
    ) {
        writer.name("addFavourite")
        FavouriteSuccessAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.addFavourite)
    }
}
