package app.graphql.adapter

import app.graphql3.VehicleRegistrationLookupQuery
import i6.Adapters
import i6.CustomScalarAdapters
import i6.Optional
import m6.JsonWriter

object VehicleLookupInputAdapter {
  fun write(
    writer: JsonWriter,
    value: VehicleRegistrationLookupQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("regNumber")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.regNumber)

    // An absent useHeuristics is left out of the JSON entirely. A present null is written as JSON
    // null.
    if (value.useHeuristics is Optional.Present) {
      writer.name("useHeuristics")
      Adapters.optional(Adapters.NullableBooleanAdapter).toJson(writer, customScalarAdapters,
          value.useHeuristics)
    }
  }
}
