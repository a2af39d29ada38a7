/*
 * Maps the data of UpdateCustomisationOptionsMutation. Its one optional member,
 * updateCustomisationOptions, is read and written through CustomisationSuccessAdapter, which in
 * turn holds an optional success flag.
 */
package app.graphql.adapter


import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.graphql3.UpdateCustomisationOptionsMutation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object UpdateCustomisationOptionsAdapter : Adapter<UpdateCustomisationOptionsMutation.Data> {
    private val RESPONSE_NAMES = listOf("updateCustomisationOptions")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): UpdateCustomisationOptionsMutation.Data {
        var updateCustomisationOptions: UpdateCustomisationOptionsMutation.UpdateCustomisationOptions? =
            null

        // Neither level is required. A response of {} gives a Data with a null member, and
        // {"updateCustomisationOptions": {}} gives a payload whose success is null.
        until@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 ->
                    updateCustomisationOptions =
                        CustomisationSuccessAdapter.obj().nullable()
                            .fromJson(reader, customScalarAdapters)
                else -> break@until
            }
        }

        return UpdateCustomisationOptionsMutation.Data(
            updateCustomisationOptions = updateCustomisationOptions
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: UpdateCustomisationOptionsMutation.Data
    ) {
        // The key is always written, so a null member round-trips as JSON null instead of a
        // missing key.
        writer.name("updateCustomisationOptions")
        CustomisationSuccessAdapter.obj().nullable()
            .toJson(writer, customScalarAdapters, value.updateCustomisationOptions)
    }
}
