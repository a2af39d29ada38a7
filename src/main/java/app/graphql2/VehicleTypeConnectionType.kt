/*
 * Supplies the descriptor for the VehicleTypeConnection object type, which declares no interfaces.
 */
package app.graphql2

import com.apollographql.apollo.api.ObjectType

public abstract class VehicleTypeConnectionType {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("VehicleTypeConnection").build()
  }
}
