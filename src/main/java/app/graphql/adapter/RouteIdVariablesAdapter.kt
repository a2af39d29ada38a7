/*
 * Writes the saved-route mutation's one variable, routeId, as a key and a string value through
 * StringAdapter. No object is begun or ended here, so the caller must already have opened the
 * variables object.
 */
package app.graphql.adapter

import app.graphql3.AddSavedRouteMutation
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter

/**
 * Writes the variables of AddSavedRouteMutation: only "routeId".
 */
object RouteIdVariablesAdapter {
    fun serializeVariables(writer: JsonWriter, value: AddSavedRouteMutation, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
        writer.name("routeId")
        StringAdapter.toJson(writer, customScalarAdapters, value.routeId)
    }
}
