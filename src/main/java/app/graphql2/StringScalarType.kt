/*
 * Maps the GraphQL String scalar onto Kotlin's String type in the descriptor.
 */
package app.graphql2

import com.apollographql.apollo.api.CustomScalarType

public abstract class StringScalarType {
  public companion object {
    public val type: CustomScalarType = CustomScalarType("String", "kotlin.String")
  }
}
