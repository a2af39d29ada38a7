/*
 * Supplies the descriptor for the Route object type, with no interfaces.
 */
package app.graphql2

import com.apollographql.apollo.api.ObjectType

public abstract class RouteType {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("Route").build()
  }
}
