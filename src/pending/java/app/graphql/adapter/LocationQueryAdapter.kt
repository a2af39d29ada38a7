package app.graphql.adapter

import app.adapter.CoordinatesInputAdapter
import app.graphql3.ChargingLocationsQuery
import i6.Adapters
import i6.CustomScalarAdapters
import i6.Optional
import m6.JsonWriter

object LocationQueryAdapter {
  fun write(
    writer: JsonWriter,
    value: ChargingLocationsQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // locationIds is always written, unlike userCoordinates.
    writer.name("locationIds")
    Adapters.list(Adapters.StringAdapter).toJson(writer, customScalarAdapters, value.locationIds)

    // Omitted when absent. A present null is written as null, and a present value goes through
    // CoordinatesInputAdapter.
    if (value.userCoordinates is Optional.Present) {
      writer.name("userCoordinates")
      Adapters.optional(Adapters.nullable(Adapters.obj(CoordinatesInputAdapter,
          false))).toJson(writer, customScalarAdapters, value.userCoordinates)
    }
  }
}
