/*
 * Maps the GraphQL Int scalar onto Kotlin's Int type.
 */
package app.graphql2

import com.apollographql.apollo.api.CustomScalarType

public abstract class IntScalarType {
  public companion object {
    public val type: CustomScalarType = CustomScalarType("Int", "kotlin.Int")
  }
}
