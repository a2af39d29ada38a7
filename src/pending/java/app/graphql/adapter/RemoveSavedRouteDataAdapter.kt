package app.graphql.adapter

import app.graphql3.RemoveSavedRouteMutation
import i6.Adapter
import i6.Adapters
import i6.CustomScalarAdapters
import m6.JsonReader
import m6.JsonWriter

/**
 * removeSavedRoute is nullable and is never checked for presence. A response without it still
 * produces data.
 */
object RemoveSavedRouteDataAdapter : Adapter<RemoveSavedRouteMutation.RemoveSavedRouteMutationData> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemoveSavedRouteMutation.RemoveSavedRouteMutationData {
        var _removeSavedRoute: RemoveSavedRouteMutation.RemoveSavedRouteResult? = null
        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                // A missing key and an explicit null both leave removeSavedRoute null, so callers
                // cannot tell the two cases apart.
                0 -> _removeSavedRoute = Adapters.nullable(Adapters.obj(SuccessDataAdapter, false)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return RemoveSavedRouteMutation.RemoveSavedRouteMutationData(
            removeSavedRoute = _removeSavedRoute
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RemoveSavedRouteMutation.RemoveSavedRouteMutationData) {
        writer.name("removeSavedRoute")
        Adapters.nullable(Adapters.obj(SuccessDataAdapter, false)).toJson(writer, customScalarAdapters, value.removeSavedRoute)
    }

    private val RESPONSE_KEYS = listOf("removeSavedRoute")
}
