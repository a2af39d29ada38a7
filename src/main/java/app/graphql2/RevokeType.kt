/*
 * Supplies the descriptor for the Revoke object type, with no interfaces.
 */
package app.graphql2

import com.apollographql.apollo.api.ObjectType

public abstract class RevokeType {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("Revoke").build()
  }
}
