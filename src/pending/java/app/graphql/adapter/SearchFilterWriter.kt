package app.graphql.adapter

import app.graphql.api.Adapters
import app.graphql.api.CustomScalarAdapters
import app.graphql.api.Optional
import app.graphql.json.JsonWriter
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
          Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, value.isIncludeUpcoming)
          // varieties is written only when it is Optional.Present, so an absent value leaves the
          // key out entirely, while includeUpcoming is always written.
          if (value.varieties is Optional.Present) {
            writer.name("varieties")
            Adapters.optional(Adapters.nonNull(Adapters.list(Adapters.nonNull(LabelAdapter)))).toJson(writer, customScalarAdapters, value.varieties   as Optional.Present)
          }
        }
}
