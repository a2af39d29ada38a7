/*
 * Writes RemoveFavouriteMutation's locationId variable as one string name/value pair.
 */
package app.graphql.adapter


import com.apollographql.apollo.api.StringAdapter
import app.graphql3.RemoveFavouriteMutation
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter

object LocationInputWriter {
    /**
     * Opens no object, so the pair is added to whatever object the writer is currently in.
     */
    fun writeLocationId(writer: JsonWriter, value: RemoveFavouriteMutation, customScalarAdapters: CustomScalarAdapters, isMappingToServer: Boolean) {
        writer.name("locationId")
        StringAdapter.toJson(writer, customScalarAdapters, value.locationId)
    }
}
