package app.graphql3

import app.graphql.VehicleMakesSelections
import app.graphql.adapter.VehicleMakesAdapter
import app.graphql2.QueryType

/**
 * A plain class, because Kotlin data classes need at least one constructor property and this query
 * has none.
 */
class VehicleMakesQuery : i6.Y_2<VehicleMakesQuery.Data> {

  data class Data(
    val vehicleMakes: List<String>?,
  ) : i6.Y_2.a_2

  override fun b(): String = "d8ed7d545690b6da3d5b1ed028fbb8aa0e84cbd9c71214081d05fe257247fd63"

  override fun c(): String = document()

  override fun f(): String = "VehicleMakes"

  override fun e(): i6.q_2 = i6.q_2.a_2("data", QueryType.type)
    .d(VehicleMakesSelections.root)
    .b()

  override fun d(writer: m6.g_2, customScalarAdapters: i6.z_2, withDefaultValues: Boolean) {
    // This query has no variables to write.
  }

  override fun a(): i6.a_2<Data> = i6.b_2.d(VehicleMakesAdapter, false, 1, null)

  /**
   * With no state, any two instances are equal; hashCode uses the class so it stays consistent
   * with equals.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == VehicleMakesQuery::class

  override fun hashCode(): Int = VehicleMakesQuery::class.hashCode()

  companion object {
    fun document(): String = "query VehicleMakes { vehicleMakes }"
  }
}
