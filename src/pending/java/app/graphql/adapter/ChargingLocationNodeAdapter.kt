package app.graphql.adapter

import app.graphql3.FavouritesQuery
import i6.a_2
import i6.b_2
import i6.z_2
import m6.f_2
import m6.g_2

object ChargingLocationNodeAdapter : a_2<FavouritesQuery.FavouritesEdge> {
    private val RESPONSE_NAMES = listOf("node")

    override fun a(reader: f_2, customScalarAdapters: z_2): FavouritesQuery.FavouritesEdge {
        var node: FavouritesQuery.FavouritesNode? = null
        // A missing "node" leaves node null without a check.
        while (true) {
            when (reader.x2(RESPONSE_NAMES)) {
                // Passes true to b_2.c where the other edge adapters pass false; the writer below
                // uses the identical chain, so change both together.
                0 -> node = b_2.b(b_2.c(ChargingLocationRefAdapter2, true)).a(reader, customScalarAdapters)
                else -> break
            }
        }
        return FavouritesQuery.FavouritesEdge(node)
    }

    override fun b(writer: g_2, customScalarAdapters: z_2, value: FavouritesQuery.FavouritesEdge) {
        writer.b1("node")
        b_2.b(b_2.c(ChargingLocationRefAdapter2, true)).b(writer, customScalarAdapters, value.node)
    }
}
