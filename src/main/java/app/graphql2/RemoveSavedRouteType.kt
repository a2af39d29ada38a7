/*
 * Supplies the descriptor for the RemoveSavedRoute object type, with no interfaces.
 */
package app.graphql2

import com.apollographql.apollo.api.ObjectType

public abstract class RemoveSavedRouteType {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("RemoveSavedRoute").build()
  }
}
