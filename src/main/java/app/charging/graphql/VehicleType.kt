/*
 * Holds one vehicle's data as Apollo fragment data and gives it value semantics by hand: equals,
 * hashCode and toString each cover all sixteen constructor properties in declaration order.
 * Nullable properties such as rangeRealMiles and pk may hold null, while the others are always
 * set. Every property is a val of an immutable type, so an instance does not change after
 * construction.
 */
package app.charging.graphql

import com.apollographql.apollo.api.Fragment

public class VehicleType(
  public val availabilityDateFrom: String?,
  public val availabilityDateTo: String?,
  public val vehicleMake: String,
  public val vehicleModelVersion: String?,
  public val vehicleModel: String,
  public val octoEvDbId: Int,
  public val rangeReal: Int,
  public val rangeRealMiles: Int?,
  public val batteryCapacityFull: Double,
  public val batteryCapacityUseable: Double,
  public val chargePlug: String,
  public val fastchargePlug: String?,
  public val chargeStandardPower: Double,
  public val fastchargePowerMax: Int?,
  public val pk: Int?,
  public val isHybrid: Boolean,
) : Fragment.Data {
  /**
   * The other object must be a VehicleType, and since the class is not open, no subclass instance
   * can match. Properties are checked in constructor order, and the method returns false at the
   * first difference.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is VehicleType) return false

    if (availabilityDateFrom != other.availabilityDateFrom) return false
    if (availabilityDateTo != other.availabilityDateTo) return false
    if (vehicleMake != other.vehicleMake) return false
    if (vehicleModelVersion != other.vehicleModelVersion) return false
    if (vehicleModel != other.vehicleModel) return false
    if (octoEvDbId != other.octoEvDbId) return false
    if (rangeReal != other.rangeReal) return false
    if (rangeRealMiles != other.rangeRealMiles) return false
    // The three Double properties are compared with compareTo rather than ==, and count as equal
    // only when it returns 0.
    if (batteryCapacityFull.compareTo(other.batteryCapacityFull) != 0) return false
    if (batteryCapacityUseable.compareTo(other.batteryCapacityUseable) != 0) return false
    if (chargePlug != other.chargePlug) return false
    if (fastchargePlug != other.fastchargePlug) return false
    if (chargeStandardPower.compareTo(other.chargeStandardPower) != 0) return false
    if (fastchargePowerMax != other.fastchargePowerMax) return false
    if (pk != other.pk) return false
    if (isHybrid != other.isHybrid) return false

    return true
  }

  /**
   * Folds each property in with the usual 31 multiplier, using 0 for a null. For example, with
   * both availability dates null the result stays 0 until vehicleMake, after which it equals
   * vehicleMake.hashCode(). It covers the same sixteen properties that equals checks.
   */
  override fun hashCode(): Int {
    var result = availabilityDateFrom?.hashCode() ?: 0
    result = 31 * result + (availabilityDateTo?.hashCode() ?: 0)
    result = 31 * result + vehicleMake.hashCode()
    result = 31 * result + (vehicleModelVersion?.hashCode() ?: 0)
    result = 31 * result + vehicleModel.hashCode()
    result = 31 * result + octoEvDbId.hashCode()
    result = 31 * result + rangeReal.hashCode()
    result = 31 * result + (rangeRealMiles?.hashCode() ?: 0)
    result = 31 * result + batteryCapacityFull.hashCode()
    result = 31 * result + batteryCapacityUseable.hashCode()
    result = 31 * result + chargePlug.hashCode()
    result = 31 * result + (fastchargePlug?.hashCode() ?: 0)
    result = 31 * result + chargeStandardPower.hashCode()
    result = 31 * result + (fastchargePowerMax?.hashCode() ?: 0)
    result = 31 * result + (pk?.hashCode() ?: 0)
    result = 31 * result + isHybrid.hashCode()
    return result
  }

  /**
   * Prints each property as name=value in constructor order, with nulls shown as the text null.
   */
  override fun toString(): String = "VehicleTypeFragment(availabilityDateFrom=$availabilityDateFrom, availabilityDateTo=$availabilityDateTo, vehicleMake=$vehicleMake, vehicleModelVersion=$vehicleModelVersion, vehicleModel=$vehicleModel, octoEvDbId=$octoEvDbId, rangeReal=$rangeReal, rangeRealMiles=$rangeRealMiles, batteryCapacityFull=$batteryCapacityFull, batteryCapacityUseable=$batteryCapacityUseable, chargePlug=$chargePlug, fastchargePlug=$fastchargePlug, chargeStandardPower=$chargeStandardPower, fastchargePowerMax=$fastchargePowerMax, pk=$pk, isHybrid=$isHybrid)"
}
