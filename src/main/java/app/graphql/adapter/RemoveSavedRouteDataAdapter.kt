/*
 * Reads and writes the data of the remove saved route mutation and hands the nested result object
 * to SuccessDataAdapter. The removeSavedRoute field is nullable: an absent key or a JSON null
 * leaves it null, since the result is built without a missingField check.
 */
package app.graphql.adapter


import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.graphql3.RemoveSavedRouteMutation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object RemoveSavedRouteDataAdapter : Adapter<RemoveSavedRouteMutation.RemoveSavedRouteMutationData> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemoveSavedRouteMutation.RemoveSavedRouteMutationData {
        var _removeSavedRoute: RemoveSavedRouteMutation.RemoveSavedRouteResult? = null
        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> _removeSavedRoute = SuccessDataAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return RemoveSavedRouteMutation.RemoveSavedRouteMutationData(
            removeSavedRoute = _removeSavedRoute
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RemoveSavedRouteMutation.RemoveSavedRouteMutationData) {
        writer.name("removeSavedRoute")
        // obj() opens and closes the nested object around SuccessDataAdapter's fields, and
        // nullable() writes a null result as JSON null.
        SuccessDataAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.removeSavedRoute)
    }

    private val RESPONSE_KEYS = listOf("removeSavedRoute")
}
