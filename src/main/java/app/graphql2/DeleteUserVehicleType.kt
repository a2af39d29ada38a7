/*
 * Supplies the descriptor for the DeleteUserVehicle object type, which declares no interfaces.
 */
package app.graphql2

import com.apollographql.apollo.api.ObjectType

public abstract class DeleteUserVehicleType {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("DeleteUserVehicle").build()
  }
}
