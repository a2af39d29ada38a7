package app.graphql.adapter


import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.graphql3.GetSavedRoutesQuery.Edges
import app.graphql3.GetSavedRoutesQuery.SavedRouteMetadata
internal object EdgesAdapter2 : Adapter<SavedRouteMetadata> {
    private val RESPONSE_NAMES = listOf("edges")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SavedRouteMetadata) {
        writer.name("edges")
        NodeWrapperAdapter.obj().nullable().list().toJson(writer, customScalarAdapters, value.edges)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SavedRouteMetadata {
        var edges: List<Edges?>? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Elements are typed Edges?, so single edges may be null. The list as a whole
                // still falls back to i6.f_2.a when absent.
                0 -> edges = NodeWrapperAdapter.obj().nullable().list().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return SavedRouteMetadata(
            edges = edges ?: missingField(reader, "edges")
        )
    }
}
