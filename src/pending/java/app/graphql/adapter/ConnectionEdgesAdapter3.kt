package app.graphql.adapter

import app.graphql.api.Adapter
import app.graphql.api.Adapters
import app.graphql.api.AdapterUtils
import app.graphql.api.CustomScalarAdapters
import app.graphql.json.JsonReader
import app.graphql.json.JsonWriter
import app.graphql3.UserVehiclesQuery

object ConnectionEdgesAdapter3 : Adapter<UserVehiclesQuery.UserVehicles> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UserVehiclesQuery.UserVehicles {
    var edges: List<UserVehiclesQuery.Edge?>? = null

    while (true) {
      // Index 0 is the position of "edges" in RESPONSE_NAMES, so reordering that list changes
      // which branch runs.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> edges =
            Adapters.list(Adapters.nonNull(Adapters.obj(NodeContainerAdapter, false))).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Only a missing edges key reaches missingField; an empty list is accepted as it is.
    if (edges == null) {
      AdapterUtils.missingField(reader, "edges")
    }

    return UserVehiclesQuery.UserVehicles(
      edges = edges
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserVehiclesQuery.UserVehicles) {
    writer.name("edges")
    Adapters.list(Adapters.nonNull(Adapters.obj(NodeContainerAdapter, false))).toJson(writer, customScalarAdapters, value.edges)
  }

  private val RESPONSE_NAMES: List<String> = listOf(
    "edges"
  )
}
