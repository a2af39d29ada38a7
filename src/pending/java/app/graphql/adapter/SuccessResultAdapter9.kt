package app.graphql.adapter


import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.graphql3.DeleteUserVehicleMutation.*

object SuccessResultAdapter9 : Adapter<DeleteUserVehicleResult> {
    private val fieldNames = listOf("success")

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): DeleteUserVehicleResult {
        var success: Boolean? = null
        // The loop runs only while index 0 comes back. If the field never appears, success stays
        // null, because no fallback is applied.
        while (reader.selectName(fieldNames) == 0) {
            success = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        }
        return DeleteUserVehicleResult(success = success)
    }

    override fun toJson(writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: DeleteUserVehicleResult,
    ) {
        write(writer, customScalarAdapters, value)
    }

    fun write(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: DeleteUserVehicleResult,
    ) {
        writer.name("success")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.success)
    }
}
