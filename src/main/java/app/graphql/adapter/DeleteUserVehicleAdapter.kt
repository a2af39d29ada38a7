/*
 * Reads and writes the deleteUserVehicle result of DeleteUserVehicleMutation, passing the nested
 * object to DeleteUserVehicleResultAdapter. The field is nullable, so a missing or null value
 * yields Data with deleteUserVehicle null rather than an error.
 */
package app.graphql.adapter

import app.graphql3.DeleteUserVehicleMutation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

/**
 * Maps the data section of a GraphQL response to an [DeleteUserVehicleMutation.Data] instance.
 */
object DeleteUserVehicleAdapter: Adapter<DeleteUserVehicleMutation.Data>{
    private val RESPONSE_NAMES = listOf("deleteUserVehicle")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):  DeleteUserVehicleMutation.Data{
        var deleteUserVehicle: DeleteUserVehicleMutation.DeleteUserVehicle? = null


        // Loops until selectName reports no further listed field. A repeated deleteUserVehicle key
        // leaves the last value read.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> deleteUserVehicle = DeleteUserVehicleResultAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        return DeleteUserVehicleMutation.Data(
           deleteUserVehicle = deleteUserVehicle
        )
    }

     override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeleteUserVehicleMutation.Data){
        writer.name("deleteUserVehicle")
        // Writes JSON null when value.deleteUserVehicle is null.
        DeleteUserVehicleResultAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.deleteUserVehicle)
    }

}
