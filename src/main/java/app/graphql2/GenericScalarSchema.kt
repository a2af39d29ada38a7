/*
 * Maps GraphQL scalar GenericScalar to the Kotlin type name kotlin.Any, given as a string.
 */
package app.graphql2


import com.apollographql.apollo.api.CustomScalarType
abstract class GenericScalarSchema {
  public companion object {
    public val type: CustomScalarType = CustomScalarType("GenericScalar", "kotlin.Any")
  }
}
