/*
 * Reads and writes the result object of removing a saved route, which is a single required Boolean
 * named success. A missing success key makes missingField throw rather than defaulting to false,
 * so a response without it fails to parse instead of reading as an unsuccessful removal.
 */
package app.graphql.adapter


import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.missingField
import app.graphql3.RemoveSavedRouteMutation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object SuccessDataAdapter : Adapter<RemoveSavedRouteMutation.RemoveSavedRouteResult> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemoveSavedRouteMutation.RemoveSavedRouteResult {
        var _success: Boolean? = null
        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                // Any index other than 0 ends the loop; if success is repeated, the last value
                // read is kept.
                0 -> _success = BooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return RemoveSavedRouteMutation.RemoveSavedRouteResult(
            success = _success ?: missingField(reader, "success")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RemoveSavedRouteMutation.RemoveSavedRouteResult) {
        writer.name("success")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
    }

    private val RESPONSE_KEYS = listOf("success")
}
