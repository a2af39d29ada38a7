/*
 * Writes the vehicles query's variables into an open JSON object. vehicleMake and vehicleModel are
 * always written as strings. vehicleModelVersion and octoEvDbId are Optional and are written only
 * when present, with present() unwrapping the value before the string or int adapter writes it.
 */
package app.graphql.adapter


import com.apollographql.apollo.api.IntAdapter
import app.graphql3.VehiclesQuery
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present

object VehicleInputAdapter {
  fun JsonWriter.writeVehicleInput(
    `value`: VehiclesQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaults: Boolean
  ) {
    this.name("vehicleMake")
    StringAdapter.toJson(this, customScalarAdapters, value.vehicleMake)

    this.name("vehicleModel")
    StringAdapter.toJson(this, customScalarAdapters, value.vehicleModel)

    // Optional variables are only written when a value was given
    if (value.vehicleModelVersion is Optional.Present) {
      this.name("vehicleModelVersion")
      StringAdapter.present().toJson(this, customScalarAdapters, value.vehicleModelVersion)
    }

    // As with vehicleModelVersion, an absent octoEvDbId leaves its key out entirely instead of
    // writing null.
    if (value.octoEvDbId is Optional.Present) {
      this.name("octoEvDbId")
      IntAdapter.present().toJson(this, customScalarAdapters,
          value.octoEvDbId)
    }
  }
}
