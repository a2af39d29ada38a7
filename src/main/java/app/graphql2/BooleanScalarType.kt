/*
 * Holds the schema descriptor that maps the GraphQL Boolean scalar onto Kotlin's Boolean.
 */
package app.graphql2

import com.apollographql.apollo.api.CustomScalarType

public abstract class BooleanScalarType {
  public companion object {
    public val type: CustomScalarType = CustomScalarType("Boolean",
        "kotlin.Boolean")
  }
}
