package app.graphql.adapter

import app.graphql3.VehiclesQuery
import i6.Adapter
import i6.Adapters
import i6.CustomScalarAdapters
import m6.JsonReader
import m6.JsonWriter

/**
 * vehicles is nullable. A missing or null entry gives Data with vehicles = null rather than a
 * parse failure.
 */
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
        0 -> _vehicles = Adapters.nullable(Adapters.obj(ConnectionAdapter,
            false)).fromJson(reader, customScalarAdapters)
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
    // Always emitted, as null when value.vehicles is null.
    writer.name("vehicles")
    Adapters.nullable(Adapters.obj(ConnectionAdapter,
        false)).toJson(writer, customScalarAdapters, value.vehicles)
  }
}
