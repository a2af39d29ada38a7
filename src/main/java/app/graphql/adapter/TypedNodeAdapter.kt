/*
 * Parses a UserVehiclesQuery.Vehicle in two passes over the same JSON object: first its
 * __typename, then, after rewinding, the fragment fields through VehicleAdapter. toJson writes
 * both into one flat object, with no nested key for the fragment.
 */
package app.graphql.adapter


import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.missingField
import app.charging.graphql.VehicleAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.graphql3.UserVehiclesQuery

object TypedNodeAdapter : Adapter<UserVehiclesQuery.Vehicle> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UserVehiclesQuery.Vehicle {
    var typename: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Re-read the same object for the fragment fields
    reader.rewind()
    val vehicleType = VehicleAdapter.fromJson(reader, customScalarAdapters)

    // __typename is checked only after the fragment read. An object without it still goes through
    // VehicleAdapter before missingField throws.
    if (typename == null) {
      missingField(reader, "__typename")
    }

    return UserVehiclesQuery.Vehicle(
      typename,
      vehicleType
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserVehiclesQuery.Vehicle) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // No writer.name precedes this call, so the fragment's keys land beside __typename in the same
    // object.
    VehicleAdapter.toJson(writer, customScalarAdapters, value.vehicleTypeFragment)
  }

  private val RESPONSE_NAMES: List<String> = listOf(
    "__typename"
  )
}
