/*
 * Carries the fields of a destination for a request, and every field defaults to Optional.Absent.
 */
package app.graphql2

import com.apollographql.apollo.api.Optional

/**
 * An Absent field is left out of the request, while Optional.Present(null) sends an explicit null,
 * so each field wraps a nullable type.
 */
public data class DestinationInput(
  public val id: Optional<String?> = Optional.Absent,
  public val lat: Optional<Double?> = Optional.Absent,
  public val lon: Optional<Double?> = Optional.Absent,
  public val address: Optional<String?> = Optional.Absent,
  public val bearing: Optional<Double?> = Optional.Absent,
  public val isMyPos: Optional<Boolean?> = Optional.Absent,
  public val departureTime: Optional<Int?> = Optional.Absent,
  public val chargePower: Optional<Int?> = Optional.Absent,
  public val chargeTime: Optional<Int?> = Optional.Absent,
  public val chargeToPerc: Optional<Int?> = Optional.Absent,
  public val arrivePerc: Optional<Int?> = Optional.Absent,
)
