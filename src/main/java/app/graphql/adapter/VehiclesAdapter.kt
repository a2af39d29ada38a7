/*
 * Converts the data root of VehiclesQuery, whose only field is a nullable vehicles object handled
 * by ConnectionAdapter inside obj() and nullable() wrappers.
 */
package app.graphql.adapter


import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.graphql3.VehiclesQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object VehiclesAdapter : Adapter<VehiclesQuery.Data> {
  private val NAMES: List<String> = listOf(
    "vehicles"
  )

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: VehiclesQuery.Data,
  ) {
    write(writer, customScalarAdapters, value)
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      VehiclesQuery.Data {
    var _vehicles: VehiclesQuery.Vehicles? = null
    while (true) {
      when (reader.selectName(NAMES)) {
        // A JSON null and a missing vehicles key both give vehicles = null, since no missingField
        // check follows.
        0 -> _vehicles = ConnectionAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return VehiclesQuery.Data(
      vehicles = _vehicles
    )
  }

  fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: VehiclesQuery.Data,
  ) {
    writer.name("vehicles")
    // Written with the same wrapper chain it is read with, so a null vehicles value becomes JSON
    // null under the key.
    ConnectionAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.vehicles)
  }
}
