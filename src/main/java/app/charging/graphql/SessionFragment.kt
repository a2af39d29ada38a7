/*
 * Holds one charging session as read from a GraphQL fragment, covering its type, times, state of
 * charge, energy, duration, basic status and optional approximate spend. Nested data classes
 * describe the Evse, its Location and Operator, the Connector with its price components, and the
 * optional OnRenneLioSessionType status. Nullable fields may be absent, while non-null ones are
 * always set.
 */
package app.charging.graphql


import com.apollographql.apollo.api.Fragment
import kotlinx.datetime.Instant
data class SessionFragment(
    val __typename: String, 
    val sessionType: app.graphql2.ChargingSessionTypeChoice, 
    val createdAt: Instant, 
    val soc: java.math.BigDecimal?, 
    val approxSpend: ApproxSpend?, 
    val updatedAt: Instant, 
    val basicStatus: app.graphql2.BasicSessionStatus, 
    val duration: Int, 
    val kwh: java.math.BigDecimal?, 
    val pk: Int?, 
    val evse: Evse, 
    val connector: Connector?, 
    val onRenneLioSessionType: OnRenneLioSessionType?
) : Fragment.Data {
  /**
   * Both fields are non-null, so ApproxSpendAdapter.fromJson fails when either is absent.
   */
  data class ApproxSpend(
      val amount: java.math.BigDecimal, 
      val currency: String
  )

  /**
   * The list of price components may be null, and so may each of its elements.
   */
  data class Connector(
      val kilowatts: Int?, 
      val speed: app.graphql2.Speeds?, 
      val priceComponents: List<PriceComponent?>?
  )

  data class Evse(
      val pk: Int, 
      val physicalReference: String?, 
      val location: Location
  )

  data class Location(
      val pk: Int, 
      val chargingLocationPk: String, 
      val name: String?, 
      val address: String?, 
      val city: String?, 
      val postalCode: String?, 
      val country: String?, 
      val operator: Operator?, 
      val __typename: String
  )

  data class Operator(
      val name: String?, 
      val logoDark: String?, 
      val supportPhoneNumber: String?, 
      val supportEmail: String?, 
      val supportWebsite: String?, 
      val isGreenEnergy: Boolean?, 
      val iacConfigOptions: IacConfigOptions?, 
      val pk: Int, 
      val __typename: String
  )

  data class IacConfigOptions(
      val isPlugInSecond: Boolean, 
      val timeoutSeconds: Int
  )

  /**
   * Pairs a PriceFragment with its __typename.
   */
  data class PriceComponent(
      val __typename: String, 
      val priceFragment: PriceFragment
  )

  data class OnRenneLioSessionType(
      val status: Status
  )

  data class Status(
      val status: app.graphql2.SessionStatus
  )
}
