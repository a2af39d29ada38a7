/*
 * Writes the vehicle-deletion mutation's variables as a single pk key, an integer written through
 * IntAdapter into an object the caller has already opened.
 */
package app.graphql.adapter


import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.json.JsonWriter
import app.graphql3.DeleteUserVehicleMutation

object PkInputAdapter2 {
    fun write(
        writer: JsonWriter,
        value: DeleteUserVehicleMutation,
        customScalarAdapters: CustomScalarAdapters,
        includeDefaults: Boolean,
    ) {
        writer.name("pk")
        IntAdapter.toJson(writer, customScalarAdapters, value.pk)
    }
}
