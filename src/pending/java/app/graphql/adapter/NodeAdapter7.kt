package app.graphql.adapter

import app.graphql3.AllDisplayOperatorsQuery
import i6.a_2
import i6.b_2
import i6.z_2
import m6.f_2
import m6.g_2

object NodeAdapter7 : a_2<AllDisplayOperatorsQuery.Edge> {
    private val RESPONSE_NAMES = listOf("node")

    override fun a(reader: f_2, customScalarAdapters: z_2): AllDisplayOperatorsQuery.Edge {
        var node: AllDisplayOperatorsQuery.Node? = null
        // A missing "node" key leaves node null; no missing-field check runs here.
        while (true) {
            when (reader.x2(RESPONSE_NAMES)) {
                // Reader and writer wrap EvseNodeAdapter the same way, so change both together.
                0 -> node = b_2.b(b_2.c(EvseNodeAdapter, false)).a(reader, customScalarAdapters)
                else -> break
            }
        }
        return AllDisplayOperatorsQuery.Edge(node)
    }

    override fun b(writer: g_2, customScalarAdapters: z_2, value: AllDisplayOperatorsQuery.Edge) {
        writer.b1("node")
        b_2.b(b_2.c(EvseNodeAdapter, false)).b(writer, customScalarAdapters, value.node)
    }
}
