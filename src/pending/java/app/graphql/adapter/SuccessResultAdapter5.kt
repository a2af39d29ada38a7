package app.graphql.adapter

import app.graphql3.ChangePasswordMutation
import i6.Adapter
import i6.Adapters
import i6.Assertions
import i6.CustomScalarAdapters
import m6.JsonReader
import m6.JsonWriter

/**
 * Result of ChangePasswordMutation. success is required, read with BooleanAdapter and checked with
 * missingField once the object has been read.
 */
object SuccessResultAdapter5 : Adapter<ChangePasswordMutation.ChangePasswordPayload> {
    private val RESPONSE_NAMES = listOf("success")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): ChangePasswordMutation.ChangePasswordPayload {
        var success: Boolean? = null

        until@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> success = Adapters.BooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break@until
            }
        }

        // An absent success key leaves the variable null and is reported here, not inside the
        // loop.
        if (success == null) {
            Assertions.missingField(reader, "success")
        }

        return ChangePasswordMutation.ChangePasswordPayload(
            success = success
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChangePasswordMutation.ChangePasswordPayload) {
        writer.name("success")
        Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
    }
}
