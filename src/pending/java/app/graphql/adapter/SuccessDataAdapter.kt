package app.graphql.adapter

import app.graphql3.RemoveSavedRouteMutation
import i6.Adapter
import i6.Adapters
import i6.Assertions
import i6.CustomScalarAdapters
import m6.JsonReader
import m6.JsonWriter

/**
 * success is required. A result object without it goes to missingField instead of defaulting to
 * false.
 */
object SuccessDataAdapter : Adapter<RemoveSavedRouteMutation.RemoveSavedRouteResult> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemoveSavedRouteMutation.RemoveSavedRouteResult {
        var _success: Boolean? = null
        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                // A repeated success key keeps the last value read.
                0 -> _success = Adapters.BooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return RemoveSavedRouteMutation.RemoveSavedRouteResult(
            success = _success ?: Assertions.missingField(reader, "success")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RemoveSavedRouteMutation.RemoveSavedRouteResult) {
        writer.name("success")
        Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
    }

    private val RESPONSE_KEYS = listOf("success")
}
