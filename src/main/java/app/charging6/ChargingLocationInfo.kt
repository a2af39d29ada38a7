/*
 * Holds the static details of one charging location and derives summary values from them. At
 * construction, the charge points are flattened into their sockets, and those sockets into price
 * items. The highest-power socket, the sockets in the location's speed category and the per-type
 * price list are computed once from these. Availability, alert, operator and price queries read
 * the stored lists on each call. Equality, hashing and the text form cover every constructor
 * value, private ones included, and leave out every derived one.
 */
package app.charging6

import app.common.extensions.anyMatch
import navigation.LatLng

class ChargingLocationInfo(
  val accessTypes: List<AuthMethod>,
  val address: String,
  val chargePoints: List<ChargePoint>,
  val groupedChargePoints: List<ChargePointGroup>,
  val ejnLocation: Boolean,
  val hasActivePlungePriceEvent: Boolean,
  val facilities: List<Amenity>,
  private val locationAlerts: List<LocationAlert>,
  val isGreenEnergy: Boolean,
  val isGridGreen: Boolean,
  val isFavourite: Boolean,
  val iacConfigOptions: IacConfigOptions,
  val latLng: LatLng,
  val locationId: String,
  private val operator: Operator,
  private val openingTimes: String?,
  val photos: List<LocationPhoto>,
  private val issueReport: CommunityIssueReport?,
  val promos: List<LocationType>,
) {

  /**
   * Every socket of every charge point, in charge point order. The properties below read it while
   * the object is being built, so it must stay declared before them.
   */
  private val evses = chargePoints.flatMap { it.sockets }

  /**
   * Price items of all sockets, flattened in the same order. It feeds the currency check in
   * formattedPrices and the per-type list.
   */
  private val connectors = evses.flatMap { it.prices }

  /**
   * False for a location with no charge points, since no point can match.
   */
  val anyPointUsable: Boolean = chargePoints.anyMatch { isChargePointUsable(it) }

  /**
   * Needs both the Minevo access type and ejnLocation; either one alone gives false.
   */
  val isMinevo: Boolean = accessTypes.contains(AuthMethod.Minevo) && ejnLocation

  private val renneLio: Boolean = accessTypes.contains(AuthMethod.RenneLio)

  /**
   * True when at least one charge point supports in-app charging but accessTypes lacks
   * RenneLio.
   */
  val isPlungePriceOnly: Boolean = anyPointUsable && !renneLio

  /**
   * maxByOrNull keeps the first socket with the largest speedInKw, so with two 50 kW sockets the
   * earlier one wins. It is null when there are no sockets, which makes maxPower and
   * maxPowerStatus null as well.
   */
  private val highestPowerEvse: Socket? = evses.maxByOrNull { it.speedInKw }

  /**
   * Calls speedCategory() during construction, which works only because evses is initialised
   * above. The filter result is fixed from then on.
   */
  private val matchingEvses: List<Socket> = evses.filter { it.speedCategory == speedCategory() }

  private val maxPower: Int? = highestPowerEvse?.speedInKw

  private val maxPowerStatus: ChargerSpeed? = highestPowerEvse?.speedCategory

  private val connectorTypeList = connectors.cheapestPerType()

  /**
   * Builds the distinct speed categories in order of first appearance, because toSet keeps
   * insertion order, and passes that list to firstSpeedCategory. For sockets rated X, Y, X the
   * list is X, Y.
   */
  fun speedCategory(): ChargerSpeed {
    val uniqueSpeedCategories = evses.map { it.speedCategory }.toSet()
    return uniqueSpeedCategories.toList().firstSpeedCategory()
  }

  /**
   * Both this and lastMatchingEvse look only at matchingEvses, so sockets outside the chosen speed
   * category never affect their result.
   */
  fun firstMatchingEvse(): PriceItem? = matchingEvses.findDominantPrice()

  fun lastMatchingEvse(): Socket? = matchingEvses.findDominantSocket()

  val operatorEmailAddress: String?
    get() = operator.emailAddress

  val operatorLogoUrl: String?
    get() = operator.logoUrl

  val operatorName: String
    get() = operator.name.orEmpty()

  val operatorPhoneNumber: String?
    get() = operator.phoneNumber

  /**
   * True if at least one of phone, email or website is non-null and non-empty. A string of spaces
   * still counts.
   */
  fun hasContactInfo(): Boolean =
    !operatorPhoneNumber.isNullOrEmpty() || !operatorEmailAddress.isNullOrEmpty() || !operatorWebsiteAddress.isNullOrEmpty()

  val operatorWebsiteAddress: String?
    get() = operator.websiteAddress

  /**
   * This and the other alert getters have no backing field, so each read filters locationAlerts
   * again. This one keeps only INFORMATION_PARKING and OTHER alerts.
   */
  val infoAlerts: List<LocationAlert>
    get() = this.locationAlerts.filter { it.typeDetail == ReportCategory.INFORMATION_PARKING || it.typeDetail == ReportCategory.OTHER }

  /**
   * Counts OUT_OF_ORDER and OBSTRUCTED points, while NO_DATA points count as neither. Returns null
   * when every point is NO_DATA, which includes a location with no points (0 == 0). Example: one
   * OBSTRUCTED and two NO_DATA points give 1.
   */
  fun unavailableCount(): Int? {
    val outOfOrderChargePoints = this.chargePoints.count { it.status == ChargePointStatus.OUT_OF_ORDER || it.status == ChargePointStatus.OBSTRUCTED }
    val noDataPoints = this.chargePoints.count { it.status == ChargePointStatus.NO_DATA }
    return if (noDataPoints == this.chargePointCount()) null else outOfOrderChargePoints
  }

  val criticalAlerts: List<LocationAlert>
    get() = this.locationAlerts.filter { it.typeDetail.isDiscount }

  val warningAlerts: List<LocationAlert>
    get() = this.locationAlerts.filter { it.typeDetail.isUserRestriction }

  /**
   * Non-null only when there is exactly one charge point.
   */
  fun firstChargePoint(): ChargePoint? = if (hasSingleChargePoint()) chargePoints.first() else null

  /**
   * The same distinct set that speedCategory() builds, exposed without picking one.
   */
  val connectorTypes: Set<ChargerSpeed>
    get() = evses.map { it.speedCategory }.toSet()

  val technicalIssueAlerts: List<LocationAlert>
    get() = this.locationAlerts.filter { it.typeDetail == ReportCategory.ALERT_TECHNICAL_ISSUE }

  /**
   * Formatted prices of the dominant socket, or `null` if the connector prices are not single-currency.
   */
  fun formattedPrices(): FormattedSocketPrices? {
    if (!connectors.isEachGroupSingleCurrency()) {
      return null
    }
    // When no socket is in the speed category, or its prices are null, an empty
    // FormattedSocketPrices is returned. So null here arises only from the currency check.
    return lastMatchingEvse()?.formattedPrices ?: FormattedSocketPrices()
  }

  fun hasSingleChargePoint() = chargePointCount() == 1

  /**
   * Compares against the nullable count. When every point is NO_DATA, or there are none,
   * unavailableCount is null and this is false. Two points that are both OUT_OF_ORDER give 2 == 2,
   * which is true.
   */
  fun isAllUnavailable(): Boolean = unavailableCount() == chargePointCount()

  fun isFavouriteLocation(): Boolean = isFavourite

  /**
   * True if any socket has isEjn set.
   */
  fun hasAnyEvseFlag(): Boolean = evses.anyMatch { isEvseActive(it) }

  fun connectorTypeListValue(): List<PriceItem> = connectorTypeList

  fun maxPowerValue(): Int? = maxPower

  fun maxPowerStatusValue(): ChargerSpeed? = maxPowerStatus

  fun chargePointCount() = chargePoints.size

  /**
   * Counts only AVAILABLE points, and uses the same all-NO_DATA rule as unavailableCount to return
   * null.
   */
  fun availabilityCount(): Int? {
    val availableCount = this.chargePoints.count { it.status == ChargePointStatus.AVAILABLE }
    val noDataPoints = this.chargePoints.count { it.status == ChargePointStatus.NO_DATA }
    return if (noDataPoints == this.chargePointCount()) null else availableCount
  }

  /**
   * Null whenever availabilityCount is null, which also covers zero charge points, so the division
   * never sees a zero denominator. Three AVAILABLE out of four gives 0.75.
   */
  fun availabilityRatio(): Double? = availabilityCount()?.toDouble()?.let { it / chargePointCount() }

  /**
   * Falls back to UNKNOWN when there is no ratio, for example when all points are NO_DATA.
   */
  fun availabilityLevel(): ConfidenceLevel =
    availabilityRatio()?.let { ConfidenceLevel.fromValue(it) } ?: ConfidenceLevel.UNKNOWN

  data class LocationPhoto(val photoUrl: String, private val photoType: String, val id: Int?)

  /**
   * As a data class, its equality includes the private id. Two operators with the same details but
   * different ids are unequal, and so are locations holding them.
   */
  data class Operator(
    private val id: Int,
    val name: String?,
    val logoUrl: String?,
    val phoneNumber: String?,
    val emailAddress: String?,
    val websiteAddress: String?
  )

  sealed class LocationType {
    data object SelvoVio : LocationType()
  }

  /**
   * Compares every constructor value, private ones included. Derived fields are left out because
   * they follow from these values.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ChargingLocationInfo) return false
    if (accessTypes != other.accessTypes) return false
    if (address != other.address) return false
    if (chargePoints != other.chargePoints) return false
    if (groupedChargePoints != other.groupedChargePoints) return false
    if (ejnLocation != other.ejnLocation) return false
    if (hasActivePlungePriceEvent != other.hasActivePlungePriceEvent) return false
    if (facilities != other.facilities) return false
    if (locationAlerts != other.locationAlerts) return false
    if (isGreenEnergy != other.isGreenEnergy) return false
    if (isGridGreen != other.isGridGreen) return false
    if (isFavourite != other.isFavourite) return false
    if (iacConfigOptions != other.iacConfigOptions) return false
    if (latLng != other.latLng) return false
    if (locationId != other.locationId) return false
    if (operator != other.operator) return false
    if (openingTimes != other.openingTimes) return false
    if (photos != other.photos) return false
    if (issueReport != other.issueReport) return false
    if (promos != other.promos) return false
    return true
  }

  /**
   * Folds in the same values as equals with the 31 multiplier, with null optionals adding 0, so
   * equal objects hash alike.
   */
  override fun hashCode(): Int {
    var result = accessTypes.hashCode()
    result = 31 * result + address.hashCode()
    result = 31 * result + chargePoints.hashCode()
    result = 31 * result + groupedChargePoints.hashCode()
    result = 31 * result + ejnLocation.hashCode()
    result = 31 * result + hasActivePlungePriceEvent.hashCode()
    result = 31 * result + facilities.hashCode()
    result = 31 * result + locationAlerts.hashCode()
    result = 31 * result + isGreenEnergy.hashCode()
    result = 31 * result + isGridGreen.hashCode()
    result = 31 * result + isFavourite.hashCode()
    result = 31 * result + iacConfigOptions.hashCode()
    result = 31 * result + latLng.hashCode()
    result = 31 * result + locationId.hashCode()
    result = 31 * result + operator.hashCode()
    result = 31 * result + (openingTimes?.hashCode() ?: 0)
    result = 31 * result + photos.hashCode()
    result = 31 * result + (issueReport?.hashCode() ?: 0)
    result = 31 * result + promos.hashCode()
    return result
  }

  override fun toString(): String {
    return "ChargingLocationInfo(accessTypes=$accessTypes, address=$address, chargePoints=$chargePoints, " +
      "groupedChargePoints=$groupedChargePoints, ejnLocation=$ejnLocation, " +
      "hasActivePlungePriceEvent=$hasActivePlungePriceEvent, facilities=$facilities, " +
      "locationAlerts=$locationAlerts, isGreenEnergy=$isGreenEnergy, isGridGreen=$isGridGreen, " +
      "isFavourite=$isFavourite, iacConfigOptions=$iacConfigOptions, latLng=$latLng, " +
      "locationId=$locationId, operator=$operator, openingTimes=$openingTimes, photos=$photos, " +
      "issueReport=$issueReport, promos=$promos)"
  }

  /**
   * Used by anyPointUsable, so isPlungePriceOnly also depends on supportsRenneLio.
   */
  private fun isChargePointUsable(it: ChargePoint): Boolean {
    return it.supportsRenneLio
  }

  private fun isEvseActive(it: Socket): Boolean {
    return it.isEjn
  }
}
