/*
 * Maps the saved-route metadata object, whose only field is a required list of edges. Each element
 * is read and written as an object through NodeWrapperAdapter. list() handles the JSON array, and
 * obj() adds the braces around every element, so NodeWrapperAdapter is handed the inside of each
 * element object.
 */
package app.graphql.adapter


import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.graphql3.GetSavedRoutesQuery.Edge
import app.graphql3.GetSavedRoutesQuery.SavedRouteMetadata
internal object EdgesAdapter2 : Adapter<SavedRouteMetadata> {
    private val RESPONSE_NAMES = listOf("edges")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SavedRouteMetadata) {
        writer.name("edges")
        // There is no nullable() wrapper here, so value.edges is always written as an array, and
        // an empty list gives an empty array.
        NodeWrapperAdapter.obj().list().toJson(writer, customScalarAdapters, value.edges)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SavedRouteMetadata {
        var edges: List<Edge>? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Elements are typed Edge, so single edges may not be null. The list as a whole
                // still falls back to missingField when absent.
                0 -> edges = NodeWrapperAdapter.obj().list().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // An edges key holding an empty array still yields an empty list, not a missingField
        // error.
        return SavedRouteMetadata(
            edges = edges ?: missingField(reader, "edges")
        )
    }
}
