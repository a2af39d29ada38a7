/*
 * Describes a GraphQL query that looks up vehicles by make and model, optionally narrowed by model
 * version and octoEvDbId. It returns a total count plus a list of edges, each wrapping an optional
 * node. Apollo writes the four variables through VehicleInputAdapter, parses the reply with
 * VehiclesAdapter into Data, and maps it into the cache with rootField.
 */
package app.graphql3

import app.graphql.VehiclesSelections
import app.graphql.adapter.VehicleInputAdapter
import app.graphql.adapter.VehiclesAdapter
import app.graphql2.QueryType
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

/**
 * vehicleModelVersion and octoEvDbId are Optional but have no default, so every caller must pass
 * Optional.Absent or Optional.Present explicitly.
 */
data class VehiclesQuery(
    val vehicleMake: String,
    val vehicleModel: String,
    val vehicleModelVersion: Optional<String>,
    val octoEvDbId: Optional<Int>,
) : Query<VehiclesQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
    // Inside with, plain this refers to VehicleInputAdapter, so this@VehiclesQuery is needed to
    // hand the query itself to the writeVehicleInput extension.
    with(VehicleInputAdapter) { writer.writeVehicleInput(value = this@VehiclesQuery,
        customScalarAdapters = customScalarAdapters, withDefaults = withDefaultValues) }
  }

  override fun adapter(): Adapter<Data> = VehiclesAdapter.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(name = "data",
      type = QueryType.type).selections(selections =
      VehiclesSelections.instance.selections).build()

  data class Data(
    val vehicles: Vehicles?,
  ) : Query.Data

  data class Vehicles(
    val totalCount: Int,
    val edges: List<Edge?>,
  ) {
    /**
     * Drops null edges but keeps their order: for edges [a, null, b] it returns [a, b]. Its size
     * can therefore be below totalCount, and edges whose node is null are still kept.
     */
    fun edgesFilterNotNull(): List<Edge> = edges.filterNotNull()
  }

  data class Edge(
    val node: Node?,
  )

  data class Node(
    val id: String,
    val availabilityDateFrom: String?,
    val availabilityDateTo: String?,
    val batteryCapacityFull: Double,
    val octoEvDbId: Int,
    val vehicleMake: String,
    val vehicleModelVersion: String?,
    val vehicleModel: String,
  )

  companion object {
    const val OPERATION_ID: String =
        "6a520b0eaec909bc90385773caaa4e1c37bba4e1df87fcfcd36e53120a09126d"

    val OPERATION_DOCUMENT: String
      get() =
        "query Vehicles(\$vehicleMake: String!, \$vehicleModel: String!, \$vehicleModelVersion: String, \$octoEvDbId: Int) { vehicles(vehicleMake: \$vehicleMake, vehicleModel: \$vehicleModel, vehicleModelVersion: \$vehicleModelVersion, octoEvDbId: \$octoEvDbId) { totalCount edges { node { id availabilityDateFrom availabilityDateTo batteryCapacityFull octoEvDbId vehicleMake vehicleModelVersion vehicleModel } } } }"

    const val OPERATION_NAME: String = "Vehicles"
  }
}
