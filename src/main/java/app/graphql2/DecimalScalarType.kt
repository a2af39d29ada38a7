/*
 * Describes the GraphQL Decimal scalar, which is bound to the BigDecimal class named here.
 */
package app.graphql2

import com.apollographql.apollo.api.CustomScalarType

public abstract class DecimalScalarType {
  public companion object {
    public val type: CustomScalarType = CustomScalarType("Decimal",
        "com.apollographql.adapter.core.BigDecimal")
  }
}
