package app.graphql2


import com.apollographql.apollo.api.ObjectType
abstract class RFIDCardOrderSchema {
  public companion object {
    /**
     * Calls NodeFields.nodeType while the companion initialises, so a failure there fails
     * this too.
     */
    public val type: ObjectType = ObjectType.Builder("RFIDCardOrder")
        .interfaces(listOf(NodeFields.nodeType))
        .build()
  }
}
