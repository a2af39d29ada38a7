package app.graphql3

import app.graphql.ChargingLocationSelection
import app.graphql.adapter.ChargingLocationQueryAdapter
import app.graphql.adapter.LocationInputAdapter2
import app.graphql2.GeoPointInput
import app.graphql2.QueryType

/**
 * Both constructor properties are non-null, matching the String! and GeoPointInput! variables
 * declared in document().
 */
data class ChargingLocationDistanceQuery(
    val locationId: String,
    val userCoordinates: GeoPointInput,
) : i6.Y_2<ChargingLocationDistanceQuery.Data> {

  /**
   * chargingLocation is nullable here, unlike in ChargingLocationLiveDataQuery, so callers must
   * handle a null result.
   */
  data class Data(
    val chargingLocation: ChargingLocation?,
  ) : i6.Y_2.a_2

  data class ChargingLocation(
    val distance: Double?,
    val chargingLocationPk: String,
    val __typename: String,
  )

  /**
   * Fixed value that does not depend on the constructor arguments, so every instance returns the
   * same string.
   */
  override fun b(): String = "3dead6cdf6ef14f7009ead85848ed9c325a8ccfcbe2e6791f261dfba4330cd33"

  override fun c(): String = document()

  override fun f(): String = "ChargingLocationDistance"

  override fun e(): i6.q_2 = i6.q_2.a_2("data", QueryType.type)
    .d(ChargingLocationSelection.root)
    .b()

  override fun d(writer: m6.g_2, customScalarAdapters: i6.z_2, withDefaultValues: Boolean) {
    LocationInputAdapter2.serialize(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun a(): i6.a_2<Data> = i6.b_2.d(ChargingLocationQueryAdapter, false, 1, null)

  companion object {
    fun document(): String = "query ChargingLocationDistance(\$locationId: String!, \$userCoordinates: GeoPointInput!) { chargingLocation(pk: \$locationId, userCoordinates: \$userCoordinates) { distance chargingLocationPk __typename } }"
  }
}
