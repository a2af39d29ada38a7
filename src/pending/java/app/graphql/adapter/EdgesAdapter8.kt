package app.graphql.adapter

import app.graphql3.AllMyJuiceCardsQuery

/**
 * Only the "edges" field is read; x2 returns 0 for it, and any other result ends the loop.
 */
object EdgesAdapter8 : i6.a_2<AllMyJuiceCardsQuery.EjnCards> {
    private val RESPONSE_FIELDS = listOf("edges")

    override fun b(writer: m6.g_2, customScalarAdapters: i6.z_2, value: AllMyJuiceCardsQuery.EjnCards) {
        toJson(writer, customScalarAdapters, value)
    }

    override fun a(reader: m6.f_2, customScalarAdapters: i6.z_2): AllMyJuiceCardsQuery.EjnCards {
        var edges: List<AllMyJuiceCardsQuery.Edge?>? = null

        while (true) {
            when (reader.x2(RESPONSE_FIELDS)) {
                0 -> edges = i6.b_2.a(i6.b_2.b(i6.b_2.d(NodeAdapter8))).a(reader, customScalarAdapters)
                else -> break
            }
        }
        // If "edges" never appeared, edges is still null and i6.f_2.a supplies the value instead.
        return AllMyJuiceCardsQuery.EjnCards(
                edges ?: i6.f_2.a(reader, "edges")
        )
    }

    fun toJson(writer: m6.g_2, customScalarAdapters: i6.z_2, value: AllMyJuiceCardsQuery.EjnCards) {
        writer.b1("edges")
        i6.b_2.a(i6.b_2.b(i6.b_2.d(NodeAdapter8))).d(writer, customScalarAdapters, value.edges)
    }
}
