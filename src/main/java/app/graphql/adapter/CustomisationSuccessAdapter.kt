/*
 * Converts the UpdateCustomisationOptions payload, which holds a single optional success flag,
 * between JSON and its model. UpdateCustomisationOptionsAdapter reaches it through
 * obj().nullable().
 */
package app.graphql.adapter


import com.apollographql.apollo.api.NullableBooleanAdapter
import app.graphql3.UpdateCustomisationOptionsMutation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object CustomisationSuccessAdapter : Adapter<UpdateCustomisationOptionsMutation.UpdateCustomisationOptions> {
    private val RESPONSE_NAMES = listOf("success")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): UpdateCustomisationOptionsMutation.UpdateCustomisationOptions {
        var success: Boolean? = null

        // NullableBooleanAdapter accepts a JSON null, and a missing success key is not an error,
        // so success may end up true, false or null.
        until@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> success = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break@until
            }
        }

        return UpdateCustomisationOptionsMutation.UpdateCustomisationOptions(
            success = success
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: UpdateCustomisationOptionsMutation.UpdateCustomisationOptions
    ) {
        // A null success is written as JSON null rather than left out.
        writer.name("success")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.success)
    }
}
