package app.graphql.adapter

import api.CustomScalarAdapters
import api.StringAdapter
import app.graphql3.VehicleModelVersionsQuery
import json.JsonWriter

/**
 * Writes the query's two variables, vehicleMake then vehicleModel, both as non-null strings.
 */
object VehicleDetailsSerializer {
  fun toJson(
    writer: JsonWriter,
    value: VehicleModelVersionsQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("vehicleMake")
    StringAdapter.toJson(writer, customScalarAdapters, value.vehicleMake)

    writer.name("vehicleModel")
    StringAdapter.toJson(writer, customScalarAdapters, value.vehicleModel)
  }
}
