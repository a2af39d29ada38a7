/*
 * Writes the routeId field of RemoveSavedRouteMutation as JSON; it writes only the name and value,
 * so the caller must already have opened the surrounding object.
 */
package app.graphql.adapter


import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import app.graphql3.RemoveSavedRouteMutation

object RouteInputAdapter {
  fun toJson(
    writer: JsonWriter,
    value: RemoveSavedRouteMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaults: kotlin.Boolean,
  ) {
    writer.name("routeId")
    StringAdapter.toJson(writer, customScalarAdapters, value.routeId)
  }
}
