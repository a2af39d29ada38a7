/*
 * Writes the favourite mutation's locationId variable as one string name/value pair, inside an
 * object that the caller has already opened and will close.
 */
package app.graphql.adapter

import app.graphql3.AddFavouriteMutation
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter

object LocationIdInputAdapter {
    fun writeLocationId(writer: JsonWriter, value: AddFavouriteMutation, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
        writer.name("locationId")
        StringAdapter.toJson(writer, customScalarAdapters, value.locationId)
    }
}
