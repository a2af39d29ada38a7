/*
 * Maps the vehicles connection, holding totalCount and a list of edges, between JSON and
 * VehiclesQuery.Vehicles. fromJson gathers both fields in any order and then requires both through
 * missingField. Each edge is parsed by NodeAdapter2 as a nullable object inside a list, so null
 * entries are kept as null. toJson writes totalCount first, then edges.
 */
package app.graphql.adapter

import app.graphql3.VehiclesQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object ConnectionAdapter: Adapter<VehiclesQuery.Vehicles> {

  private val RESPONSE_KEYS = listOf("totalCount", "edges")

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): VehiclesQuery.Vehicles {
    var totalCount: Int? = null
    var edges: List<VehiclesQuery.Edge?>? = null
    // Keys may arrive in any order; the loop ends once selectName gives an index outside
    // RESPONSE_KEYS.
    while (true) {
      when (reader.selectName(RESPONSE_KEYS)) {
        0 -> totalCount = IntAdapter.fromJson(reader, customScalarAdapters)
        1 -> edges = NodeAdapter2.obj().nullable().list().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // An absent totalCount or edges raises missingField here, so a partial Vehicles object is
    // never built.
    return VehiclesQuery.Vehicles(
        totalCount = totalCount ?: missingField(reader, "totalCount"),
        edges = edges ?: missingField(reader, "edges"))
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: VehiclesQuery.Vehicles
  ) {
    writer.name("totalCount")
    IntAdapter.toJson(writer, customScalarAdapters, value.totalCount)

    writer.name("edges")
    NodeAdapter2.obj().nullable().list().toJson(writer, customScalarAdapters, value.edges)
  }
}
