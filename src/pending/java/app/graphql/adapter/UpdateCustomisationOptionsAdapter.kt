package app.graphql.adapter

import app.graphql3.UpdateCustomisationOptionsMutation
import i6.Adapter
import i6.Adapters
import i6.CustomScalarAdapters
import m6.JsonReader
import m6.JsonWriter

/**
 * updateCustomisationOptions is optional here, and its success field is optional too. A response
 * can therefore carry null at either level without a missing-field error.
 */
object UpdateCustomisationOptionsAdapter : Adapter<UpdateCustomisationOptionsMutation.Data> {
    private val RESPONSE_NAMES = listOf("updateCustomisationOptions")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): UpdateCustomisationOptionsMutation.Data {
        var updateCustomisationOptions: UpdateCustomisationOptionsMutation.UpdateCustomisationOptions? =
            null

        until@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 ->
                    updateCustomisationOptions =
                        Adapters.nullable(Adapters.obj(CustomisationSuccessAdapter))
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
        // The key is written even when the value is null. The null is handed to the nullable
        // wrapper.
        writer.name("updateCustomisationOptions")
        Adapters.nullable(Adapters.obj(CustomisationSuccessAdapter))
            .toJson(writer, customScalarAdapters, value.updateCustomisationOptions)
    }
}
