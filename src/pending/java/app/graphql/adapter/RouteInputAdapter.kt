package app.graphql.adapter

import app.graphql3.RemoveSavedRouteMutation

/**
 * Writes RemoveSavedRouteMutation variables; routeId is the only key emitted.
 */
object RouteInputAdapter {
  fun toJson(
    writer: m6.g_2,
    value: RemoveSavedRouteMutation,
    customScalarAdapters: i6.z_2,
    withDefaults: kotlin.Boolean,
  ) {
    writer.b1("routeId")
    i6.b_2.a.b(writer, customScalarAdapters, value.routeId)
  }
}
