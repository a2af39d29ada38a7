/*
 * Describes a GraphQL query that fetches the distance from the user's coordinates to one charging
 * location, found by its pk. LocationInputAdapter2 writes the variables,
 * ChargingLocationQueryAdapter reads the response into Data, and the companion holds the operation
 * text that document() returns.
 */
package app.graphql3


import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.graphql.ChargingLocationSelection
import app.graphql.adapter.ChargingLocationQueryAdapter
import app.graphql.adapter.LocationInputAdapter2
import app.graphql2.GeoPointInput
import app.graphql2.QueryType

/**
 * Because this is a data class, two queries with the same locationId and userCoordinates compare
 * equal.
 */
data class ChargingLocationDistanceQuery(
    val locationId: String,
    val userCoordinates: GeoPointInput,
) : Query<ChargingLocationDistanceQuery.Data> {

  data class Data(
    val chargingLocation: ChargingLocation?,
  ) : Query.Data

  /**
   * distance is nullable, so callers must handle a location that has no computed distance.
   */
  data class ChargingLocation(
    val distance: Double?,
    val chargingLocationPk: String,
    val __typename: String,
  )

  /**
   * Apollo uses this fixed string as the operation identifier, for example for persisted queries,
   * so it belongs with this exact document text.
   */
  override fun id(): String = "3dead6cdf6ef14f7009ead85848ed9c325a8ccfcbe2e6791f261dfba4330cd33"

  override fun document(): String = Companion.document()

  override fun name(): String = "ChargingLocationDistance"

  override fun rootField(): CompiledField = CompiledField.Builder("data", QueryType.type)
    .selections(ChargingLocationSelection.INSTANCE.selections)
    .build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    LocationInputAdapter2.write(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = ChargingLocationQueryAdapter.obj()

  companion object {
    // The \$ escapes stop Kotlin string templating, so $locationId and $userCoordinates reach the
    // server as GraphQL variables, and both are declared non-null.
    fun document(): String = "query ChargingLocationDistance(\$locationId: String!, \$userCoordinates: GeoPointInput!) { chargingLocation(pk: \$locationId, userCoordinates: \$userCoordinates) { distance chargingLocationPk __typename } }"
  }
}
