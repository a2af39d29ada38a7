/*
 * Supplies the descriptor for the GetStripePublicKey object type, which declares no interfaces.
 */
package app.graphql2

import com.apollographql.apollo.api.ObjectType

public abstract class GetStripePublicKeyType {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("GetStripePublicKey").build()
  }
}
