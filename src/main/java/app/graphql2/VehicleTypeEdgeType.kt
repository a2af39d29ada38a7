/*
 * Supplies the descriptor for the VehicleTypeEdge object type, with no interfaces.
 */
package app.graphql2

import com.apollographql.apollo.api.ObjectType

public abstract class VehicleTypeEdgeType {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("VehicleTypeEdge").build()
  }
}
