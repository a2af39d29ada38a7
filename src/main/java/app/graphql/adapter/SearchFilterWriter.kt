/*
 * Writes the variables of OffersQuery. includeUpcoming is always written, while varieties is
 * written only when it is Optional.Present.
 */
package app.graphql.adapter



import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.present
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import app.adapter.LabelAdapter
import app.graphql3.OffersQuery

object SearchFilterWriter {
  fun write(
    writer: JsonWriter,
    value: OffersQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaults: Boolean
  ) {
          writer.name("includeUpcoming")
          BooleanAdapter.toJson(writer, customScalarAdapters, value.includeUpcoming)
          // Optional.Absent leaves the key out entirely, whereas Optional.Present(null) writes
          // "varieties": null. present() unwraps the Optional before the nullable list adapter
          // writes the value.
          if (value.varieties is Optional.Present) {
            writer.name("varieties")
            LabelAdapter.nullable().list().nullable().present().toJson(writer, customScalarAdapters, value.varieties)
          }
        }
}
