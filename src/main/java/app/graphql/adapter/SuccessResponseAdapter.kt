/*
 * Converts AddUserVehicleMutation.AddUserVehicle to and from JSON; it carries one optional success
 * flag. The flag is read and written with the nullable Boolean adapter, so a missing or null value
 * becomes null rather than an error.
 */
package app.graphql.adapter



import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.graphql3.AddUserVehicleMutation

object SuccessResponseAdapter : Adapter<AddUserVehicleMutation.AddUserVehicle> {
    /**
     * Index 0 of this list matches branch 0 in the when below.
     */
    private val RESPONSE_NAMES = listOf("success")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddUserVehicleMutation.AddUserVehicle {
        var success: Boolean? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // If success appears more than once, the last value read is kept.
                0 -> success = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // success is passed through as it was read, so a null flag means the flag was absent or
        // null in the response.
        return AddUserVehicleMutation.AddUserVehicle(
            success = success
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddUserVehicleMutation.AddUserVehicle) {
        writer.name("success")
        // A null flag is still written, as the key followed by a JSON null.
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.success)
    }
}
