/*
 * Describes a GraphQL query with no variables that fetches the list of vehicle makes as strings,
 * which VehicleMakesAdapter parses into Data. The query has no properties, so it is a plain class
 * with hand-written equals and hashCode in place of data-class equality.
 */
package app.graphql3


import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.graphql.VehicleMakesSelections
import app.graphql.adapter.VehicleMakesAdapter
import app.graphql2.QueryType

class VehicleMakesQuery : Query<VehicleMakesQuery.Data> {

  data class Data(
    val vehicleMakes: List<String>?,
  ) : Query.Data

  override fun id(): String = "d8ed7d545690b6da3d5b1ed028fbb8aa0e84cbd9c71214081d05fe257247fd63"

  override fun document(): String = Companion.document()

  override fun name(): String = "VehicleMakes"

  override fun rootField(): CompiledField = CompiledField.Builder("data", QueryType.type)
    .selections(VehicleMakesSelections.instance.selections)
    .build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    // This query has no variables to write.
  }

  override fun adapter(): Adapter<Data> = VehicleMakesAdapter.obj()

  /**
   * Since there are no fields to compare, every VehicleMakesQuery equals every other one. hashCode
   * returns the class hash, so equal instances also hash alike.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == VehicleMakesQuery::class

  override fun hashCode(): Int = VehicleMakesQuery::class.hashCode()

  companion object {
    fun document(): String = "query VehicleMakes { vehicleMakes }"
  }
}
