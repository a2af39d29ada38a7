/*
 * Reads and writes the Data of the saved routes query, whose only field savedRouteMetadata is a
 * nested object handled by EdgesAdapter2 wrapped in obj().nullable(). A missing key and a JSON
 * null both give null. writeValue always writes the key, so a round trip turns a missing key into
 * an explicit null.
 */
package app.graphql.adapter

import app.graphql3.GetSavedRoutesQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object SavedRouteMetadataAdapter : Adapter<GetSavedRoutesQuery.Data> {
    private val responseNames = listOf(
        "savedRouteMetadata"
    )

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetSavedRoutesQuery.Data
    ) = writeValue(writer, customScalarAdapters, value)

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSavedRoutesQuery.Data {
        var savedRouteMetadata: GetSavedRoutesQuery.SavedRouteMetadata? = null

        // Exits once selectName reports no further name from responseNames. If savedRouteMetadata
        // appears nowhere, the loop ends without reading it.
        while (true) {
            when (reader.selectName(responseNames)) {
                0 -> savedRouteMetadata = EdgesAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetSavedRoutesQuery.Data(
            savedRouteMetadata = savedRouteMetadata,
        )
    }

    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSavedRoutesQuery.Data) {
        writer.name("savedRouteMetadata")
        EdgesAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.savedRouteMetadata)
    }
}
