/*
 * Maps the GraphQL Float scalar onto Kotlin's Double, as named in the descriptor.
 */
package app.graphql2

import com.apollographql.apollo.api.CustomScalarType

public abstract class FloatScalarType {
  public companion object {
    public val type: CustomScalarType = CustomScalarType("Float", "kotlin.Double")
  }
}
