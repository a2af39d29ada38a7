/*
 * Writes the two variables of SubmitLocationPhotosMutation as name/value pairs into an object the
 * caller has already opened; nothing is read back.
 */
package app.graphql.adapter

import app.adapter.PlaceKeyInputAdapter
import app.graphql2.LocationPhotoUpload
import app.graphql3.SubmitLocationPhotosMutation
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

/**
 * Writes the variables of SubmitLocationPhotosMutation: "chargingLocation" and the "photos" list of
 * LocationPhotoUpload inputs.
 */
object ChargingLocationInputAdapter {
    fun serializeVariables(writer: JsonWriter, value: SubmitLocationPhotosMutation, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
        writer.name("chargingLocation")
        StringAdapter.toJson(writer, customScalarAdapters, value.chargingLocation)
        writer.name("photos")
        // Each photo goes through PlaceKeyInputAdapter: obj() supplies its braces and nullable()
        // writes JSON null for a null element, while list() writes the array itself, which must
        // not be null.
        @Suppress("UNCHECKED_CAST")
        PlaceKeyInputAdapter.obj().nullable().list().toJson(writer, customScalarAdapters, value.photos as List<LocationPhotoUpload?>)
    }
}
