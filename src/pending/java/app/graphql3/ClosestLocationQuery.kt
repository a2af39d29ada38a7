package app.graphql3

import app.graphql.ClosestLocationSelections
import app.graphql.adapter.ClosestLocationAdapter
import app.graphql.adapter.CoordsSerializer
import app.graphql2.GeoPointInput
import app.graphql2.QueryFieldArguments
import i6.W_2
import i6.Y_2
import i6.a_2
import i6.b_2
import i6.q_2
import i6.z_2
import m6.g_2

/**
 * Query with required coordinates and an optional proximity, matching GeoPointInput! and Int in
 * OPERATION_DOCUMENT.
 */
public class ClosestLocationQuery(
  public val coords: GeoPointInput,
  public val proximity: W_2<Int>,
) : Y_2<ClosestLocationQuery.Data> {
  public override fun b(): String = OPERATION_ID

  public override fun c(): String = OPERATION_DOCUMENT

  public override fun f(): String = OPERATION_NAME

  public override fun d(
    writer: g_2,
    customScalarAdapters: z_2,
    withDefaultValues: Boolean,
  ): Unit {
    // Variable writing is left to CoordsSerializer, which must emit the names coords and proximity
    // used in the document.
    CoordsSerializer.write(writer, this, customScalarAdapters, withDefaultValues)
  }

  public override fun a(): a_2<Data> = b_2.d(ClosestLocationAdapter)

  public override fun e(): q_2 = q_2.a_2("data", QueryFieldArguments.queryType)
    .d(ClosestLocationSelections.closestLocationSelections)
    .b()

  /**
   * locationId is non-null, but Data.closestLocation may be null, so callers must handle a missing
   * location there.
   */
  public class ClosestLocation(
    public val locationId: Int,
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ClosestLocation) return false
      if (this.locationId != other.locationId) return false
      return true
    }

    public override fun hashCode(): Int = locationId.hashCode()

    public override fun toString(): String = "ClosestLocation(locationId=$locationId)"
  }

  public class Data(
    public val closestLocation: ClosestLocation?,
  ) : Y_2.a_2 {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (this.closestLocation != other.closestLocation) return false
      return true
    }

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
   * Uses the same two fields as equals, so equal queries hash equally.
   */
  public override fun hashCode(): Int = 31 * coords.hashCode() + proximity.hashCode()

  public override fun toString(): String =
      "ClosestLocationQuery(coords=$coords, proximity=$proximity)"

  public companion object {
    public const val OPERATION_ID: String =
        "18e5cc3702e13fdfc28a249c07540e8cdf1735b0c0700ee4b15398d8417c143d"

    public val OPERATION_DOCUMENT: String
      get() = "query closestLocation(\$coords: GeoPointInput!, \$proximity: Int) { closestLocation(searchCoordinates: \$coords, proximity: \$proximity) { locationId } }"

    /**
     * Must equal the operation name inside OPERATION_DOCUMENT exactly, including the lower-case
     * first letter.
     */
    public const val OPERATION_NAME: String = "closestLocation"
  }
}
