package app.graphql.adapter

import app.graphql3.RemoveFavouriteMutation
import i6.Adapters
import i6.CustomScalarAdapters
import m6.JsonWriter

object LocationInputWriter {
    /**
     * The caller must have begun the enclosing object; only locationId is written here.
     */
    fun writeLocationId(writer: JsonWriter, value: RemoveFavouriteMutation, customScalarAdapters: CustomScalarAdapters, isMappingToServer: Boolean) {
        writer.name("locationId")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.locationId)
    }
}
