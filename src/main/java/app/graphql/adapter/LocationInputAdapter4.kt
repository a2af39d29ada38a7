/*
 * Writes the subscription's location variable as a single string entry, inside a variables object
 * that the caller opens and closes around this call.
 */
package app.graphql.adapter

import app.graphql3.LocationStatusUpdatesSubscription
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter

object LocationInputAdapter4 {
    fun writeLocation(writer: JsonWriter, value: LocationStatusUpdatesSubscription, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
        writer.name("location")
        StringAdapter.toJson(writer, customScalarAdapters, value.location)
    }
}
