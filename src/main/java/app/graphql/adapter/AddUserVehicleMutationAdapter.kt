/*
 * Converts the add-vehicle mutation's response data between JSON and AddUserVehicleMutation.Data.
 * The single addUserVehicle field is delegated to SuccessResponseAdapter, wrapped with obj() so it
 * reads and writes a nested object and with nullable() so a JSON null passes through.
 */
package app.graphql.adapter

import app.graphql3.AddUserVehicleMutation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object AddUserVehicleMutationAdapter : Adapter<AddUserVehicleMutation.Data> {
    private val RESPONSE_FIELDS = listOf("addUserVehicle")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddUserVehicleMutation.Data {
        var addUserVehicle: AddUserVehicleMutation.AddUserVehicle? = null

        // selectName returns a key's index in RESPONSE_FIELDS, so 0 means addUserVehicle; any
        // other result ends the loop once no more listed names remain.
        while (true) {
            when (reader.selectName(RESPONSE_FIELDS)) {
                0 -> {
                    addUserVehicle = SuccessResponseAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                }
                else -> {
                    break
                }
            }
        }

        // No missingField check applies here, so an absent or null addUserVehicle leaves the field
        // null in Data.
        @Suppress("UNCHECKED_CAST")
        return AddUserVehicleMutation.Data(
            addUserVehicle = addUserVehicle
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddUserVehicleMutation.Data) {
        writer.name("addUserVehicle")
        SuccessResponseAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.addUserVehicle)
    }
}
