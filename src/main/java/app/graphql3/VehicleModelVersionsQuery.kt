/*
 * Describes a GraphQL query that lists the version names for one vehicle make and model pair.
 * VehicleDetailsSerializer writes the two string variables, VehicleModelVersionsAdapter reads the
 * response into Data, and the companion supplies the operation text.
 */
package app.graphql3


import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.graphql.VehicleModelVersionsSelections
import app.graphql.adapter.VehicleDetailsSerializer
import app.graphql.adapter.VehicleModelVersionsAdapter
import app.graphql2.QueryType

/**
 * As a data class, two queries with the same make and model are equal and share a hash code.
 */
data class VehicleModelVersionsQuery(
  val vehicleMake: String,
  val vehicleModel: String,
) : Query<VehicleModelVersionsQuery.Data> {

  data class Data(
    val vehicleModelVersions: List<String>?,
  ) : Query.Data

  override fun id(): String = "a2991b533808400b9710be96dbcf7b6cc2b4cbab72df4ee2e5fbd4625dafdd43"

  override fun document(): String = Companion.document()

  override fun name(): String = "VehicleModelVersions"

  override fun rootField(): CompiledField = CompiledField.Builder("data", QueryType.type)
    .selections(VehicleModelVersionsSelections.instance.selections)
    .build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    VehicleDetailsSerializer.toJson(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = VehicleModelVersionsAdapter.obj()

  companion object {
    // Both variables are declared String!, so each must always be sent, and the \$ escapes keep
    // Kotlin from reading them as string templates.
    fun document(): String = "query VehicleModelVersions(\$vehicleMake: String!, \$vehicleModel: String!) { vehicleModelVersions(vehicleMake: \$vehicleMake, vehicleModel: \$vehicleModel) }"
  }
}
