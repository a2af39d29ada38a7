package app.graphql.adapter

import app.graphql3.UpdateCustomisationOptionsMutation
import i6.Adapter
import i6.Adapters
import i6.CustomScalarAdapters
import m6.JsonReader
import m6.JsonWriter

/**
 * success is optional. NullableBooleanAdapter accepts null and there is no missing-field check, so
 * an empty object gives success = null.
 */
object CustomisationSuccessAdapter : Adapter<UpdateCustomisationOptionsMutation.UpdateCustomisationOptions> {
    private val RESPONSE_NAMES = listOf("success")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): UpdateCustomisationOptionsMutation.UpdateCustomisationOptions {
        var success: Boolean? = null

        until@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> success = Adapters.NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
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
        writer.name("success")
        // Uses the same nullable adapter as fromJson, so a null success is passed on to the
        // writer.
        Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.success)
    }
}
