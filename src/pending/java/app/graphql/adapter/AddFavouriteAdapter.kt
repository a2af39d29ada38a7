package app.graphql.adapter

import app.graphql3.AddFavouriteMutation.*

object AddFavouriteAdapter : i6.a_2<Data> {
    private val fieldNames = listOf("addFavourite")

    override fun a(
        reader: m6.f_2,
        customScalarAdapters: i6.z_2,
    ): Data {
        var addFavourite: AddFavourite? = null
        // Reading ends at the first result other than 0. A response without addFavourite yields a
        // Data with a null addFavourite.
        while (reader.x2(fieldNames) == 0) {
            addFavourite = i6.b_2.b(i6.b_2.d(FavouriteSuccessAdapter)).a(reader, customScalarAdapters)
        }
        return Data(addFavourite = addFavourite)
    }

    override fun b(
        writer: m6.g_2,
        customScalarAdapters: i6.z_2,
        value: Data,
    ) {
        write(writer, customScalarAdapters, value)
    }

    fun write(
        writer: m6.g_2,
        customScalarAdapters: i6.z_2,
        value: Data,
    ) {
        writer.b1("addFavourite")
        // Keep this chain identical to the one used in a.
        i6.b_2.b(i6.b_2.d(FavouriteSuccessAdapter)).b(writer, customScalarAdapters, value.addFavourite)
    }
}
