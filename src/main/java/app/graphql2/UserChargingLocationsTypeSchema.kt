package app.graphql2


import com.apollographql.apollo.api.ObjectType
abstract class UserChargingLocationsTypeSchema {
  public companion object {
    /**
     * The node type from NodeFields.nodeType is evaluated once, when this companion
     * initialises.
     */
    public val type: ObjectType = ObjectType.Builder("UserChargingLocationsType")
        .interfaces(listOf(NodeFields.nodeType))
        .build()
  }
}
