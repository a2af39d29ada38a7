/*
 * Emits the refresh-route mutation's only variable, routeId, as a name followed by its string
 * value. Object braces are left to the caller, which must already be inside the variables object.
 */
package app.graphql.adapter

import app.graphql3.RefreshRouteMutation
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter

/**
 * Writes the variables of RefreshRouteMutation: only "routeId".
 */
object RouteVariablesAdapter {
    fun writeVariables(writer: JsonWriter, value: RefreshRouteMutation, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
        writer.name("routeId")
        StringAdapter.toJson(writer, customScalarAdapters, value.routeId)
    }
}
