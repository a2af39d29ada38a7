package app.graphql3

import app.graphql.VehicleModelVersionsSelections
import app.graphql.adapter.VehicleDetailsSerializer
import app.graphql.adapter.VehicleModelVersionsAdapter
import app.graphql2.QueryType

/**
 * Both properties are required, matching the String! declarations for $vehicleMake and
 * $vehicleModel in document().
 */
data class VehicleModelVersionsQuery(
  val vehicleMake: String,
  val vehicleModel: String,
) : i6.Y_2<VehicleModelVersionsQuery.Data> {

  /**
   * vehicleModelVersions is nullable, so callers must handle both null and an empty list.
   */
  data class Data(
    val vehicleModelVersions: List<String>?,
  ) : i6.Y_2.a_2

  override fun b(): String = "a2991b533808400b9710be96dbcf7b6cc2b4cbab72df4ee2e5fbd4625dafdd43"

  override fun c(): String = document()

  override fun f(): String = "VehicleModelVersions"

  override fun e(): i6.q_2 = i6.q_2.a_2("data", QueryType.type)
    .d(VehicleModelVersionsSelections.root)
    .b()

  override fun d(writer: m6.g_2, customScalarAdapters: i6.z_2, withDefaultValues: Boolean) {
    VehicleDetailsSerializer.serialize(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun a(): i6.a_2<Data> = i6.b_2.d(VehicleModelVersionsAdapter, false, 1, null)

  companion object {
    fun document(): String = "query VehicleModelVersions(\$vehicleMake: String!, \$vehicleModel: String!) { vehicleModelVersions(vehicleMake: \$vehicleMake, vehicleModel: \$vehicleModel) }"
  }
}
