/*
 * Writes the vehicleMake and vehicleModel variables of VehicleModelVersionsQuery, in that order,
 * as string entries into a JSON object the caller has already begun.
 */
package app.graphql.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import app.graphql3.VehicleModelVersionsQuery
import com.apollographql.apollo.api.json.JsonWriter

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
