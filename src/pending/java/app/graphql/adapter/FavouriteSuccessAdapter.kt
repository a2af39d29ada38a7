package app.graphql.adapter

import app.graphql3.AddFavouriteMutation.*

object FavouriteSuccessAdapter : i6.a_2<AddFavourite> {
    private val fieldNames = listOf("success")

    override fun a(
        reader: m6.f_2,
        customScalarAdapters: i6.z_2,
    ): AddFavourite {
        var success: Boolean? = null
        while (true) {
            when (reader.x2(fieldNames)) {
                0 -> success = i6.b_2.l.a(reader, customScalarAdapters)
                else -> break
            }
        }
        // success may be null here, because the loop ends on any index other than 0 and no
        // fallback is applied.
        return AddFavourite(success = success)
    }

    override fun b(
        writer: m6.g_2,
        customScalarAdapters: i6.z_2,
        value: AddFavourite,
    ) {
        write(writer, customScalarAdapters, value)
    }

    fun write(
        writer: m6.g_2,
        customScalarAdapters: i6.z_2,
        value: AddFavourite,
    ) {
        writer.b1("success")
        i6.b_2.l.b(writer, customScalarAdapters, value.success)
    }
}
