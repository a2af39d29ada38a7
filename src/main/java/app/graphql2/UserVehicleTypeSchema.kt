package app.graphql2


import com.apollographql.apollo.api.ObjectType
abstract class UserVehicleTypeSchema {
  public companion object {
    /**
     * Evaluates NodeFields.nodeType when the companion first loads, then keeps the result.
     */
    public val type: ObjectType = ObjectType.Builder("UserVehicleType")
        .interfaces(listOf(NodeFields.nodeType))
        .build()
  }
}
