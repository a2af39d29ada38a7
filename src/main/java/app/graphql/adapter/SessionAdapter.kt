/*
 * Writes the two variables of ForceStopSessionMutation as name/value pairs into an object the
 * caller has begun: session as an Int, then sessionType through ColorAdapter.
 */
package app.graphql.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import app.graphql3.ForceStopSessionMutation
import com.apollographql.apollo.api.json.JsonWriter
import app.adapter.ColorAdapter

object SessionAdapter {
  fun toJson(
    writer: JsonWriter,
    value: ForceStopSessionMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("session")
    IntAdapter.toJson(writer, customScalarAdapters, value.session)

    writer.name("sessionType")
    ColorAdapter.toJson(writer, customScalarAdapters, value.sessionType)
  }
}
