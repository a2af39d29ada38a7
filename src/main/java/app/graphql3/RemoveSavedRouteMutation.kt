/*
 * Describes the RemoveSavedRoute mutation, which sends one required routeId variable and reads
 * back a success flag. serializeVariables hands this instance to RouteInputAdapter to write the
 * variables. The adapter from adapter() turns the response into the data class, and rootField()
 * builds the selection tree under the mutation type. Equality, hashing and toString of the
 * mutation depend only on routeId, so two mutations for the same route are interchangeable.
 */
package app.graphql3


import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.graphql.RemoveSavedRouteSelection
import app.graphql.adapter.RemoveSavedRouteDataAdapter
import app.graphql.adapter.RouteInputAdapter
import app.graphql2.CommonFields
/**
 * routeId is non-null, matching the String! declaration of $routeId in the document.
 */
class RemoveSavedRouteMutation(
    val routeId: String,
) : Mutation<RemoveSavedRouteMutation.RemoveSavedRouteMutationData> {
  class RemoveSavedRouteMutationData(
    val removeSavedRoute: RemoveSavedRouteResult?,
  ) : Mutation.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is RemoveSavedRouteMutationData) return false

      if (removeSavedRoute != other.removeSavedRoute) return false
      return true
    }

    override fun hashCode(): Int = removeSavedRoute?.hashCode() ?: 0

    override fun toString(): String = "Data(removeSavedRoute=$removeSavedRoute)"
  }

  /**
   * success is non-null here, so a present result always carries a definite flag, though the whole
   * result may still be null in the data class.
   */
  class RemoveSavedRouteResult(
    val success: Boolean,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is RemoveSavedRouteResult) return false

      if (success != other.success) return false
      return true
    }

    override fun hashCode(): Int = success.hashCode()

    override fun toString(): String = "RemoveSavedRoute(success=$success)"
  }

  override fun adapter(): Adapter<RemoveSavedRouteMutationData> =
      RemoveSavedRouteDataAdapter.obj()

  override fun id(): String =
      OPERATION_ID

  override fun document(): String =
      OPERATION_DOCUMENT

  override fun name(): String =
      OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Passes the whole mutation as the value. Its only property, routeId, is what the document
    // needs for $routeId.
    RouteInputAdapter.toJson(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun rootField(): CompiledField = CompiledField.Builder("data",
      CommonFields.mutationType).selections(RemoveSavedRouteSelection.INSTANCE.selections).build()

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is RemoveSavedRouteMutation) return false

    if (routeId != other.routeId) return false
    return true
  }

  override fun hashCode(): Int = routeId.hashCode()

  override fun toString(): String = "RemoveSavedRouteMutation(routeId=$routeId)"

  companion object {
    /**
     * The backslash escapes keep $routeId literal in the GraphQL text instead of starting a Kotlin
     * string template.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation RemoveSavedRoute(\$routeId: String!) { removeSavedRoute(routeId: \$routeId) { success } }"

    const val OPERATION_NAME: String = "RemoveSavedRoute"

    const val OPERATION_ID: String =
        "f70db7418012262c74c9002fe4c12e86d2db6fbe85418a15439392fff8b099cd"
  }
}
