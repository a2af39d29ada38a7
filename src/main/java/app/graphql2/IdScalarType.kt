/*
 * Maps the GraphQL ID scalar onto a plain Kotlin String.
 */
package app.graphql2

import com.apollographql.apollo.api.CustomScalarType

public abstract class IdScalarType {
  public companion object {
    public val type: CustomScalarType = CustomScalarType("ID", "kotlin.String")
  }
}
