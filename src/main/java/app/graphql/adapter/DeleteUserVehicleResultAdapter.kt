/*
 * Reads and writes the result object of the deleteUserVehicle mutation field, whose only field,
 * success, is an optional boolean.
 */
package app.graphql.adapter

import app.graphql3.DeleteUserVehicleMutation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.NullableBooleanAdapter


/**
 * The deleteUserVehicle result of DeleteUserVehicleMutation.
 */
object DeleteUserVehicleResultAdapter : Adapter<DeleteUserVehicleMutation.DeleteUserVehicle> {
    private val RESPONSE_NAMES = listOf("success")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteUserVehicleMutation.DeleteUserVehicle {
        var success: Boolean? = null
        // Each pass handles one known key; unknown keys are skipped inside selectName, and -1 at
        // the object's end breaks the loop.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> success = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // There is no missing-field check, so an absent key and a JSON null both give success =
        // null.
        return DeleteUserVehicleMutation.DeleteUserVehicle(success = success)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeleteUserVehicleMutation.DeleteUserVehicle) {
        writer.name("success")
        // A null success is written as JSON null, so the key always appears in the output.
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.success)
    }
}
