/*
 * Reads and writes the UserVehicles connection of UserVehiclesQuery, whose one required key,
 * edges, is an array of objects each parsed by NodeContainerAdapter.
 */
package app.graphql.adapter


import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.graphql3.UserVehiclesQuery

object ConnectionEdgesAdapter3 : Adapter<UserVehiclesQuery.UserVehicles> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UserVehiclesQuery.UserVehicles {
    var edges: List<UserVehiclesQuery.VehicleEdge>? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Neither the element adapter nor the list has a nullable() wrapper, so each item is read
        // as an object and the whole value as an array.
        0 -> edges =
            NodeContainerAdapter.obj().list().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // An absent edges key throws through missingField, while an empty array is accepted and yields
    // an empty list.
    if (edges == null) {
      missingField(reader, "edges")
    }

    return UserVehiclesQuery.UserVehicles(
      edges = edges
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserVehiclesQuery.UserVehicles) {
    writer.name("edges")
    NodeContainerAdapter.obj().list().toJson(writer, customScalarAdapters, value.edges)
  }

  private val RESPONSE_NAMES: List<String> = listOf(
    "edges"
  )
}
