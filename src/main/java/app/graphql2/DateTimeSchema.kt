/*
 * Maps GraphQL scalar DateTime to the Kotlin class named kotlinx.datetime.Instant, given as a
 * string.
 */
package app.graphql2


import com.apollographql.apollo.api.CustomScalarType
abstract class DateTimeSchema {
  public companion object {
    public val type: CustomScalarType = CustomScalarType("DateTime", "kotlinx.datetime.Instant")
  }
}
