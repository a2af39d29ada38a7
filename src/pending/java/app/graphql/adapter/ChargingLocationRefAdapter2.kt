package app.graphql.adapter

import app.charging.graphql.ChargingLocationAdapter
import app.graphql3.FavouritesQuery
import i6.a_2
import i6.b_2
import i6.z_2
import m6.f_2
import m6.g_2

object ChargingLocationRefAdapter2: a_2<FavouritesQuery.FavouritesNode> {
    /**
     * Reader branch numbers follow this list's order.
     */
    private val RESPONSE_NAMES = listOf("__typename", "chargingLocationPk")

    override fun a(reader: f_2, customScalarAdapters: z_2): FavouritesQuery.FavouritesNode {
        var typeName: String? = null
        var chargingLocationPk: String? = null

        while (true) {
            when (reader.x2(RESPONSE_NAMES)) {
                0 -> typeName = b_2.a.a(reader, customScalarAdapters)
                1 -> chargingLocationPk = b_2.a.a(reader, customScalarAdapters)
                else -> break
            }
        }
        // Rewind so the fragment adapter reads the same object again
        reader.y()
        // The fragment is read unconditionally, with no typename test, and before the
        // missing-field checks below.
        val chargingLocationMetaDataFragment = ChargingLocationAdapter.fromJson(reader, customScalarAdapters)
        // Both own fields get the missing-field call; the fragment result is not checked here.
        if (typeName == null) i6.f_2.a(reader, "__typename")
        if (chargingLocationPk == null) i6.f_2.a(reader, "chargingLocationPk")
        return FavouritesQuery.FavouritesNode(
            __typename = typeName,
            chargingLocationMetaDataFragment = chargingLocationMetaDataFragment, chargingLocationPk = chargingLocationPk
        )
    }

    override fun b(writer: g_2, customScalarAdapters: z_2, value: FavouritesQuery.FavouritesNode) {
        writer.b1("__typename")
        b_2.a.b(writer, customScalarAdapters, value.__typename)
        writer.b1("chargingLocationPk")
        b_2.a.b(writer, customScalarAdapters, value.chargingLocationPk)
        // The fragment's fields follow the two own keys, and the call has no null guard.
        ChargingLocationAdapter.write(writer, customScalarAdapters, value.chargingLocationMetaDataFragment)
    }
}
