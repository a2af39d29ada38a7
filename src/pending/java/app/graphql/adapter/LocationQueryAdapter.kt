package app.graphql.adapter


import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.optional
import app.adapter.CoordinatesInputAdapter
import app.graphql3.ChargingLocationsQuery
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter

object LocationQueryAdapter {
  fun write(
    writer: JsonWriter,
    value: ChargingLocationsQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // locationIds is always written, unlike userCoordinates.
    writer.name("locationIds")
    StringAdapter.list().toJson(writer, customScalarAdapters, value.locationIds)

    // Omitted when absent. A present null is written as null, and a present value goes through
    // CoordinatesInputAdapter.
    if (value.userCoordinates is Optional.Present) {
      writer.name("userCoordinates")
      CoordinatesInputAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters, value.userCoordinates)
    }
  }
}
