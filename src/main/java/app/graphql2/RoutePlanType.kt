/*
 * Supplies the descriptor for the RoutePlan object type, with no interfaces.
 */
package app.graphql2

import com.apollographql.apollo.api.ObjectType

public abstract class RoutePlanType {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("RoutePlan").build()
  }
}
