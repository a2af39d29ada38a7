package app.graphql.adapter

import app.graphql3.GetSavedRoutesQuery.Edges
import app.graphql3.GetSavedRoutesQuery.SavedRouteMetadata
import i6.a_2
import i6.b_2
import i6.z_2
import m6.g_2

internal object EdgesAdapter2 : a_2<SavedRouteMetadata> {
    private val RESPONSE_NAMES = listOf("edges")

    override fun b(writer: g_2, customScalarAdapters: z_2, value: SavedRouteMetadata) {
        writer.b1("edges")
        b_2.a(b_2.b(b_2.d(NodeWrapperAdapter))).d(writer, customScalarAdapters, value.edges)
    }

    override fun a(reader: m6.f_2, customScalarAdapters: z_2): SavedRouteMetadata {
        var edges: List<Edges?>? = null
        loop@ while (true) {
            when (reader.x2(RESPONSE_NAMES)) {
                // Elements are typed Edges?, so single edges may be null. The list as a whole
                // still falls back to i6.f_2.a when absent.
                0 -> edges = b_2.a(b_2.b(b_2.d(NodeWrapperAdapter))).a(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return SavedRouteMetadata(
            edges = edges ?: i6.f_2.a(reader, "edges")
        )
    }
}
