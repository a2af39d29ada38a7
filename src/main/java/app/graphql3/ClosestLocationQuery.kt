/*
 * Describes the closestLocation GraphQL query for Apollo Kotlin: its text, id and name, how its
 * variables are written, and how the reply is parsed. The client writes coords and proximity
 * through CoordsSerializer, then sends the operation. It reads the reply with
 * ClosestLocationAdapter into Data, whose closestLocation is null when the server returns none.
 * Equality and hashing go by value on the variables and on the result fields, so two queries with
 * equal coords and proximity compare equal.
 */
package app.graphql3


import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.graphql.ClosestLocationSelections
import app.graphql.adapter.ClosestLocationAdapter
import app.graphql.adapter.CoordsSerializer
import app.graphql2.GeoPointInput
import app.graphql2.QueryFieldArguments
/**
 * proximity is an Apollo Optional, so Absent leaves the variable out of the request, while Present
 * carries a value, which may be null.
 */
public class ClosestLocationQuery(
  public val coords: GeoPointInput,
  public val proximity: Optional<Int>,
) : Query<ClosestLocationQuery.Data> {
  /**
   * Identifies the operation by a fixed id; the full query text is returned by document().
   */
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ): Unit {
    // Writes coords and proximity into the variables object, passing withDefaultValues through
    // unchanged.
    CoordsSerializer.write(writer, this, customScalarAdapters, withDefaultValues)
  }

  /**
   * obj() wraps ClosestLocationAdapter as the object adapter that Apollo uses to parse the
   * response into Data.
   */
  public override fun adapter(): Adapter<Data> = ClosestLocationAdapter.obj()

  /**
   * Roots parsing at the data field of the query type; the selections list which response fields
   * are read.
   */
  public override fun rootField(): CompiledField = CompiledField.Builder("data", QueryFieldArguments.queryType)
    .selections(ClosestLocationSelections.INSTANCE.closestLocationSelections)
    .build()

  public class ClosestLocation(
    public val locationId: Int,
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ClosestLocation) return false
      if (this.locationId != other.locationId) return false
      return true
    }

    // An Int hashes to its own value, so locationId 42 gives 42.
    public override fun hashCode(): Int = locationId.hashCode()

    public override fun toString(): String = "ClosestLocation(locationId=$locationId)"
  }

  public class Data(
    public val closestLocation: ClosestLocation?,
  ) : Query.Data {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (this.closestLocation != other.closestLocation) return false
      return true
    }

    /**
     * A null closestLocation hashes to 0, which matches equals treating two nulls as equal.
     */
    public override fun hashCode(): Int = closestLocation?.hashCode() ?: 0

    public override fun toString(): String = "Data(closestLocation=$closestLocation)"
  }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ClosestLocationQuery) return false
    if (this.coords != other.coords) return false
    if (this.proximity != other.proximity) return false
    return true
  }

  /**
   * Mixes both variables with multiplier 31; for hashes 1 and 2, the result is 31 * 1 + 2 = 33.
   */
  public override fun hashCode(): Int = 31 * coords.hashCode() + proximity.hashCode()

  public override fun toString(): String =
      "ClosestLocationQuery(coords=$coords, proximity=$proximity)"

  public companion object {
    public const val OPERATION_ID: String =
        "18e5cc3702e13fdfc28a249c07540e8cdf1735b0c0700ee4b15398d8417c143d"

    /**
     * A getter rebuilds the text on each access. The escaped dollar signs produce literal GraphQL
     * variables, with coords required and proximity nullable.
     */
    public val OPERATION_DOCUMENT: String
      get() = "query closestLocation(\$coords: GeoPointInput!, \$proximity: Int) { closestLocation(searchCoordinates: \$coords, proximity: \$proximity) { locationId } }"

    public const val OPERATION_NAME: String = "closestLocation"
  }
}
