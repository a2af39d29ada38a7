package app.graphql.adapter

import app.charging.graphql.VehicleAdapter
import app.graphql.api.Adapter
import app.graphql.api.Adapters
import app.graphql.api.AdapterUtils
import app.graphql.api.CustomScalarAdapters
import app.graphql.json.JsonReader
import app.graphql.json.JsonWriter
import app.graphql3.UserVehiclesQuery

/**
 * Combines __typename with the fragment fields that VehicleAdapter reads from the same object.
 */
object TypedNodeAdapter : Adapter<UserVehiclesQuery.Vehicle> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UserVehiclesQuery.Vehicle {
    var typename: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Re-read the same object for the fragment fields
    reader.rewind()
    val vehicleType = VehicleAdapter.fromJson(reader, customScalarAdapters)

    // This check runs after VehicleAdapter has read the object, so a missing __typename is
    // reported only after the fragment parse.
    if (typename == null) {
      AdapterUtils.missingField(reader, "__typename")
    }

    return UserVehiclesQuery.Vehicle(
      typename,
      vehicleType
    )
  }

  /**
   * __typename is written first, and then VehicleAdapter adds its fields to the same open object.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserVehiclesQuery.Vehicle) {
    writer.name("__typename")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    VehicleAdapter.toJson(writer, customScalarAdapters, value.vehicleTypeFragment)
  }

  private val RESPONSE_NAMES: List<String> = listOf(
    "__typename"
  )
}
